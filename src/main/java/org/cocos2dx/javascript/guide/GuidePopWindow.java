/*
 * Shows a full-screen consent popup over an activity. It has a message with two tappable ranges
 * that open AgreementActivity with the extra "agreement" set to "user" or "privacy", plus agree
 * and refuse images. Agree stores "isFirst" as int 0, dismisses the popup and calls
 * OnAgreementListener.onAgree; refuse stores 1, dismisses, finishes the host activity and ends the
 * process. While the popup is up the host window carries FLAG_DIM_BEHIND, which the dismiss
 * listener set in the constructor removes.
 */
package org.cocos2dx.javascript.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import org.cocos2dx.javascript.AgreementActivity;
import org.cocos2dx.javascript.R;
import org.cocos2dx.javascript.utils.SPUtils;

public class GuidePopWindow extends PopupWindow implements View.OnClickListener {
    private View mMenuView;
    private Activity context;
    private final AppCompatTextView tv_msg;
    private final AppCompatImageView agree;
    private final AppCompatImageView refuse;

    /**
     * Called only on the agree path, after dismiss; it must be non-null by then.
     */
    private OnAgreementListener agreementListener;

    @SuppressLint("InflateParams")
    public GuidePopWindow(final Activity context, View view, OnAgreementListener agreementListener) {
        super(context);

        this.context = context;
        this.agreementListener = agreementListener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mMenuView = inflater.inflate(R.layout.activity_guide, null);
        }
        tv_msg = mMenuView.findViewById(R.id.agreement_msg);
        agree = mMenuView.findViewById(R.id.btn_popup_common_Positive_agree);
        refuse = mMenuView.findViewById(R.id.btn_popup_common_agree);

        // Span offsets are character indexes into the show_msg1 text, with exclusive ends. So
        // 35–43 links 8 characters (35 to 42), 44–50 links 6, and character 43 stays plain.
        // Editing that string means moving these offsets, and an end past its length makes setSpan
        // throw IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(context.getString(R.string.show_msg1));

        spannableString.setSpan(new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("agreement","user");
                context.startActivity(intent);
            }
        },35,43,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("agreement","privacy");
                context.startActivity(intent);
            }
        },44,50,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(0xCE2703F4),35,43,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xCE2703F4),44,50,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_msg.setText(spannableString);
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the two
        // ranges are colored but do nothing when tapped.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());

        agree.setOnClickListener(this);
        refuse.setOnClickListener(this);

        this.setContentView(mMenuView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置没有编辑框时不要窗口显示虚拟键盘
        this.setClippingEnabled(false);
        this.setFocusable(false);

        // A translucent black backdrop that fills the full-screen popup.
        ColorDrawable dw = new ColorDrawable(0xB0000000);

        this.setBackgroundDrawable(dw);

        // Dims what lies behind the host window while the popup shows; the popup's translucent
        // background covers the host itself. The flag is cleared on dismiss.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setOnDismissListener(() -> context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND));
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_popup_common_Positive_agree) {
            // Stored as an int, so it must be read back with the int readSP; the String overload
            // would throw ClassCastException for this key.
            SPUtils.saveSP(context, "isFirst", 0);
            dismiss();

            // dismiss runs first, so the dim flag is already cleared by the time the listener
            // continues.
            agreementListener.onAgree();
        } else if (i == R.id.btn_popup_common_agree) {
            SPUtils.saveSP(context, "isFirst", 1);
            dismiss();
            context.finish();
            // Ends the whole process, not only this activity.
            System.exit(0);
        }

    }

    public interface OnAgreementListener {
        void onAgree(); // 同意
    }
}
