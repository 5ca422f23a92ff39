package com.obvavo.sdk.mix.util;

import android.content.Context;

import com.obvavo.sdk.agent.DonewsAgent;
import com.obvavo.sdk.mix.config.ConfigFlags;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录发送错误报告.
 *
 */
public class CrashHandler implements UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Context appContext;
    private UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    /**
     * The null check is not synchronized, so concurrent first calls can create separate instances.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 打印异常栈数据到字符串
     */
    public static String stackTraceToString(Throwable e) {
        // A null throwable yields "" rather than a trace.
        if (e == null) {
            return "";
        }

        String message = "";
        PrintWriter printWriter = null;
        try {
            message = e.getMessage();
            StringWriter stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            // The trace already holds each cause.
            e.printStackTrace(printWriter);
            return stringWriter.toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
        }

        // This is reached only if writing the trace throws. It then returns the message, which may
        // be null.
        return message;
    }

    /**
     * 处理异常,所有需要处理的异常在这里捕获
     */
    private boolean handleCrash(final Throwable ex) {
        // Only a null throwable returns false. Every non-null crash is reported and counts as
        // handled.
        if (ex == null) {
            return false;
        }

        final String innerException = stackTraceToString(ex);

        // 上报错误信息
        DonewsAgent.onCrashCatch(appContext, innerException);

        return true;
    }

    public void init(Context context) {
        appContext = context;
        // 当UncaughtException发生时会转入该函数来处理
        // A second init keeps the handler saved by the first, so a crash is never handed back here.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // With the flag on the crash is reported first. The saved default handler then gets it
        // either way, and ends the process as it would without this handler.
        if (ConfigFlags.crashCatchEnabled) {
            Logger.log("TrycatchCrashUtisl:" + ex.getMessage());
            handleCrash(ex);
        }
        if (defaultHandler != null)
            defaultHandler.uncaughtException(thread, ex);
    }

}
