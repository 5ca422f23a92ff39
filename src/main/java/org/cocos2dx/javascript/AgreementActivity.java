/*
 * Shows the user or privacy agreement page in a WebView, chosen by the "agreement" string extra of
 * the starting intent, with a back button that finishes the activity. onCreate binds both views
 * before loadHtml runs, because loadHtml configures the WebView field. After each page finishes
 * loading, the client injects two scripts: one hands the page HTML to the JsBridge object and one
 * forces the body text colour to black.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import org.cocos2dx.javascript.global.GlobalVar;

public class AgreementActivity extends Activity {

    private WebView agreement_webview;
    private AppCompatImageView agreement_back;

    private void loadHtml(String agreement) {
        agreement_webview.setBackgroundColor(Color.TRANSPARENT);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        agreement_webview.setLayerType(View.LAYER_TYPE_NONE, paint);
        WebSettings webSettings = agreement_webview.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setSupportZoom(true); //开启缩放

        // The bridge is registered before loadUrl because WebView only exposes an added interface
        // to pages loaded after the call. The name "java_obj" must match window.java_obj in
        // onPageFinished.
        agreement_webview.addJavascriptInterface(new JsBridge(), "java_obj");

        // Only the exact value "user" selects GlobalVar.userUrl; any other value loads
        // GlobalVar.privacyUrl.
        if (agreement.equals("user")) {
            agreement_webview.loadUrl(GlobalVar.userUrl);//user协议地址
        } else {
            agreement_webview.loadUrl(GlobalVar.privacyUrl);//privacy协议地址
        }

        agreement_webview.setWebViewClient(new AgreementWebViewClient());

        // Scrolls horizontally by the full screen width that the default display reports.
        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        agreement_webview.scrollTo(width, 0); // 滚动到右边界
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_webview);

        agreement_webview = findViewById(R.id.agreement_webview);
        agreement_back = findViewById(R.id.agreement_back);

        Intent intent = getIntent();
        String agreement = intent.getStringExtra("agreement");

        loadHtml(agreement);

        agreement_back.setOnClickListener(v -> AgreementActivity.this.finish());
    }


    class AgreementWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Wraps the html element's innerHTML in head tags and passes the text to
            // JsBridge.getSource.
            view.loadUrl("javascript:window.java_obj.getSource('<head>'+" +
                    "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

            view.loadUrl("javascript:document.body.style.setProperty('color', '#000000');");

            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        /**
         * Loading the URL here and returning true keeps every navigation inside this WebView, so
         * the same client, scripts and bridge stay in effect.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，
            // 如果应用程序接管，则返回true, 否则返回false
            view.loadUrl(url);
            return true;
        }
    }

    static class JsBridge {
        @JavascriptInterface
        public void getSource(String html) {

        }
    }

}
