/*
 * Drives the agreement screens through Robolectric. AgreementActivity loads the user or privacy
 * URL from GlobalVar according to its "agreement" extra and finishes on back. On a fresh install,
 * SplashActivity's consent popup holds two clickable link spans that start AgreementActivity with
 * the matching extra. The JS-side agreement calls through CocosBridge open a popup web view that
 * closes with its close button.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.cocos2dx.javascript.global.GlobalVar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    private static String pageOf(String agreement) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("agreement", agreement);
        // setup() moves the activity through create, start and resume, so its web view has already
        // loaded a URL when it is read.
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.agreement_webview)).getLastLoadedUrl();
        activity.findViewById(R.id.agreement_back).performClick();
        assertTrue(activity.isFinishing());
        return url;
    }

    @Test
    public void agreementActivityShowsTheUserOrThePrivacyPage() {
        assertEquals(GlobalVar.userUrl, pageOf("user"));
        assertEquals(GlobalVar.privacyUrl, pageOf("privacy"));
    }

    @Test
    public void consentLinksOpenTheAgreementPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Called before reading the latest popup because SplashActivity shows the consent popup
        // from a posted task.
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView msg = popup.getContentView().findViewById(R.id.agreement_msg);
        Spanned text = (Spanned) msg.getText();
        // Offsets 35–43 and 44–50 hold the two bracketed link titles, eight and six characters
        // long, so any change to the message text moves them.
        assertEquals("《用户服务协议》", text.subSequence(35, 43).toString());
        assertEquals("《隐私政策》", text.subSequence(44, 50).toString());

        // getNextStartedActivity consumes each intent, so the second call sees only the privacy
        // one.
        text.getSpans(35, 43, ClickableSpan.class)[0].onClick(msg);
        Intent user = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("user", user.getStringExtra("agreement"));
        text.getSpans(44, 50, ClickableSpan.class)[0].onClick(msg);
        assertEquals("privacy", shadowOf(splash).getNextStartedActivity().getStringExtra("agreement"));
    }

    private static String popupPageOf(String method) {
        // The method name selects the bridge call, and "{}" is an empty argument object.
        CocosBridge.JSCallNative(method, "{}");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        String url = shadowOf((WebView) popup.getContentView().findViewById(R.id.agreement_webview)).getLastLoadedUrl();
        popup.getContentView().findViewById(R.id.agreement_close).performClick();
        assertTrue(!popup.isShowing());
        return url;
    }

    @Test
    public void jsAgreementCallsShowThePopup() {
        // Launches the game first, since the agreement calls go through AppActivity's stored
        // instance.
        TestSupport.startGame();
        assertEquals(GlobalVar.userUrl, popupPageOf("userAgreement"));
        assertEquals(GlobalVar.privacyUrl, popupPageOf("privacyAgreement"));
    }
}
