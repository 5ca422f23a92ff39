/*
 * Shows toasts from any thread through one static Toast and a Handler on the main looper. Each
 * public showShortToast, showLongToast and showDurationToast posts a Runnable there. The Runnable
 * resolves a string resource or formats arguments and ends in the private showToast(Context,
 * CharSequence, int, int), which cancels the previous toast and then builds and shows a new one.
 * show builds its own ad-mark toast outside this shared field.
 */
package org.cocos2dx.javascript.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;

import org.cocos2dx.javascript.R;

public class ToastUtils {
    /**
     * The last toast shown through showToast; cancelToast cancels it and sets it to null.
     */
    private static Toast toast;
    /**
     * Bound to the main looper, so posted toasts are created on the main thread whatever thread
     * the caller is on.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
        // Throwing even from the private constructor stops instantiation through reflection too.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 关闭Toast
     */
    public static void cancelToast() {
        // Does nothing when no toast is held; after cancelling, the null field makes the next
        // showToast build a new one.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Shows the ad mark layout as a long toast at the top-left corner; must be called on the main
     * thread.
     */
    public static void show(Activity activity, String mText) {
        // A local Toast that shadows the static field, so cancelToast cannot cancel it.
        @SuppressLint("ShowToast") Toast toast = new Toast(activity);
        //设置Toast显示位置
        toast.setGravity(Gravity.TOP | Gravity.LEFT, 0, 0);

        LayoutInflater inflater = LayoutInflater.from(activity);
        //绑定布局
        View view = inflater.inflate(R.layout.widget_ad_mark, null);

        toast.setView(view);//将layout设置给Toast
        //显示控制
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Works like the other posting methods, but the caller picks duration, which goes unchanged to
     * Toast.setDuration; it passes Gravity.BOTTOM, which showToast leaves at the default position.
     */
    public static void showDurationToast(final Context context, final CharSequence text, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, duration, Gravity.BOTTOM);
            }
        });
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongToast(final Context context, final CharSequence text) {
        // A lone String argument reaches this overload rather than the format one, so text such as
        // "50%" is shown unformatted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_LONG, Gravity.BOTTOM);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(final Context context, final CharSequence text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
            }
        });
    }

    /**
     * 自定义显示Toast时间
     */
    private static void showToast(final Context context, final @StringRes int resId, final int duration, final int gravity) {
        // getText(...).toString() drops any styling spans from the resource text.
        showToast(context, context.getResources().getText(resId).toString(), duration, gravity);
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongToast(final Context context, final CharSequence text, final int gravity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_LONG, gravity);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(final Context context, final CharSequence text, final int gravity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_SHORT, gravity);
            }
        });
    }

    /**
     * 自定义显示Toast时间
     */
    private static void showToast(final Context context, final @StringRes int resId, final int duration, final int gravity, final Object... args) {
        // getString's result is used as a java.util.Formatter pattern: a resource "%d coins" with
        // args {5} shows "5 coins".
        showToast(context, String.format(context.getResources().getString(resId), args), duration, gravity);
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongToast(final Context context, final @StringRes int resId) {
        // A resource id alone goes through getText, so the resource's text is not run through
        // String.format.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_LONG, Gravity.BOTTOM);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(final Context context, final @StringRes int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_SHORT, Gravity.BOTTOM);
            }
        });
    }

    /**
     * 自定义显示Toast时间
     */
    private static void showToast(final Context context, final String format, final int duration, final int gravity, final Object... args) {
        // String.format returns a String, which matches the fixed-arity CharSequence overload
        // before any varargs one is considered, so this call ends in the method that builds the
        // toast instead of calling itself.
        showToast(context, String.format(format, args), duration, gravity);
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongToast(final Context context, final @StringRes int resId, final int gravity) {
        // Two ints after the context pick this fixed-arity overload over the varargs one:
        // showLongToast(ctx, id, 5) takes 5 as a gravity, not as a format argument.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_LONG, gravity);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(final Context context, final @StringRes int resId, final int gravity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_SHORT, gravity);
            }
        });
    }

    /**
     * 自定义显示Toast时间
     *
     * @param gravity 偏移位置
     */
    private static void showToast(final Context context, final CharSequence text, final int duration, final int gravity) {
        cancelToast();
        // cancelToast has just set the field to null, so this block runs on every call and each
        // show builds a fresh Toast.
        if (toast == null) {
            // Reuse the default toast view to avoid the extra spacing around the text
            View view = Toast.makeText(context, "", duration).getView();
            toast = new Toast(context);
            toast.setView(view);
            // Only CENTER is applied; other gravities keep the default position
            if (gravity == Gravity.CENTER) {
                toast.setGravity(gravity, 0, 0);
            }
        }
        // setText works here because the view came from Toast.makeText; on a toast whose custom
        // view lacks that message view, setText throws RuntimeException.
        toast.setText(text);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongToast(final Context context, final @StringRes int resId, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_LONG, Gravity.BOTTOM, args);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(final Context context, final @StringRes int resId, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_SHORT, Gravity.BOTTOM, args);
            }
        });
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongToast(final Context context, final @StringRes int resId, final int gravity, final Object... args) {
        // With both gravity and args, showLongToast(ctx, id, Gravity.CENTER, 2) centers the
        // formatted resource text.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_LONG, gravity, args);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(final Context context, final @StringRes int resId, final int gravity, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_SHORT, gravity, args);
            }
        });
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongToast(final Context context, final String format, final Object... args) {
        // showLongToast(ctx, "%d left", 3) takes this format overload and shows "3 left".
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, format, Toast.LENGTH_LONG, Gravity.BOTTOM, args);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(final Context context, final String format, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, format, Toast.LENGTH_SHORT, Gravity.BOTTOM, args);
            }
        });
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongToast(final Context context, final String format, final int gravity, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, format, Toast.LENGTH_LONG, gravity, args);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(final Context context, final String format, final int gravity, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, format, Toast.LENGTH_SHORT, gravity, args);
            }
        });
    }

}
