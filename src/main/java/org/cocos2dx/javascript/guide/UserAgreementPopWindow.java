/*
 * Shows a full-screen, focusable popup whose WebView loads either the user-agreement page or the
 * privacy page from GlobalVar, with a close image that dismisses it. The WebView gets JavaScript,
 * zoom, a transparent background and a bridge object named java_obj. Its client keeps every
 * navigation inside the view and, after each page finishes, hands the page HTML to the bridge and
 * forces the body text black.
 */
package org.cocos2dx.javascript.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import org.cocos2dx.javascript.R;
import org.cocos2dx.javascript.global.GlobalVar;

public class UserAgreementPopWindow extends PopupWindow {
    private View mMenuView;
    private Activity context;

    private final AppCompatImageView agreement_close;
    private final WebView agreement_webview;

    @SuppressLint("InflateParams")
    public UserAgreementPopWindow(final Activity context, String type) {
        super(context);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mMenuView = inflater.inflate(R.layout.activity_agreement, null);
        }

        agreement_close = mMenuView.findViewById(R.id.agreement_close);
        agreement_webview = mMenuView.findViewById(R.id.agreement_webview);

        //WebView加载web资源
        loadHtml(context, type);

        agreement_close.setOnClickListener(view1 -> dismiss());

        this.setContentView(mMenuView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setClippingEnabled(false);
        // Because the popup is focusable, it takes key input, so the back key dismisses it instead
        // of reaching the activity.
        this.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0xCC000000);

        this.setBackgroundDrawable(dw);

        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void loadHtml(Activity activity, String type) {
        //透明背景
        agreement_webview.setBackgroundColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        agreement_webview.setLayerType(View.LAYER_TYPE_NONE, paint);
        //开启js
        WebSettings webSettings = agreement_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        //添加js交互接口类
        agreement_webview.addJavascriptInterface(new JsBridge(),"java_obj");
        // Only the exact string "useragreement" selects the user page. Any other value, including
        // "user", loads the privacy page, and a null type throws NullPointerException.
        if (type.equals("useragreement")) {
            agreement_webview.loadUrl(GlobalVar.userUrl);
        } else {
            agreement_webview.loadUrl(GlobalVar.privacyUrl);
        }

        agreement_webview.setWebViewClient(new UserAgreementWebViewClient());

        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int width = wm.getDefaultDisplay().getWidth();
        // Scrolls horizontally by the display width in pixels, as reported by the deprecated
        // Display.getWidth.
        agreement_webview.scrollTo(width,0);
    }

    /**
     * 处理js事件
     */
    static class JsBridge {
        @JavascriptInterface
        public void getSource(String html) {

        }
    }

    /**
     * 自定义WebViewClient，在当前WebView内打开链接
     */
    class UserAgreementWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            //得到页面的内容HTML格式，并转发给Js的getSource方法
            view.loadUrl("javascript:window.java_obj.getSource('<head>'+"
                    + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            view.loadUrl("javascript:document.body.style.setProperty('color', '#000000');");
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning true tells the WebView the host took the URL; the loadUrl call then opens it
         * in this same view instead of another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //重定向url
            view.loadUrl(url);
            return true;
        }
    }


}
