/*
 * A captcha dialog that newInstance builds from a Base64 picture, a code type and a listener: the
 * picture and type go into the arguments, the listener only into a field. onViewCreated sends a
 * tap on the picture to onRefreshCaptcha, confirm to onInputComplete with the trimmed text and the
 * type, and cancel to a plain dismiss. updateCaptcha swaps in a new picture and message. bind
 * draws whatever the fields hold, so values set before the view exists are shown once it is
 * created.
 */
package com.bytedance.eai.account.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renrazo.campai.R;

/**
 * Dialog fragments of the mobile login screens.
 */
public class MobileFragments {

    private MobileFragments() {
    }

    /**
     * Shows the picture captcha passport asked for and takes the text the user reads from it.
     * Tapping the picture asks for a new one.
     */
    public static class InputCaptchaFragment extends DialogFragment {
        private static final String ARG_CAPTCHA = "captcha";
        private static final String ARG_TYPE = "type";

        private OnCaptchaListener listener;
        private String captcha;
        /**
         * Null until updateCaptcha sets it; bind shows it under the picture, and an empty value
         * hides the error line.
         */
        private String errorMsg;
        /**
         * Handed back unchanged in onInputComplete; getInt gives 0 when the arguments lack it.
         */
        private int type;

        private ImageView captchaImage;
        private EditText captchaInput;
        private TextView errorText;

        public interface OnCaptchaListener {
            void onInputComplete(String captcha, int type);

            void onRefreshCaptcha();
        }

        /**
         * @param captcha the captcha picture, Base64 PNG
         * @param type    the code type of the request the captcha belongs to
         */
        public static InputCaptchaFragment newInstance(String captcha, int type, OnCaptchaListener listener) {
            InputCaptchaFragment fragment = new InputCaptchaFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CAPTCHA, captcha);
            args.putInt(ARG_TYPE, type);
            fragment.setArguments(args);
            fragment.listener = listener;
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            if (args != null) {
                captcha = args.getString(ARG_CAPTCHA);
                type = args.getInt(ARG_TYPE);
            }
            // The listener is not kept across a re-creation, so a restored dialog only closes.
            if (listener == null) {
                // dismissAllowingStateLoss does not throw when the fragment state has already been
                // saved.
                dismissAllowingStateLoss();
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The layout must hold the picture, input, error, confirm and cancel views looked up
            // in onViewCreated.
            return inflater.inflate(R.layout.account_captcha_dialog, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            captchaImage = view.findViewById(R.id.account_captcha_image);
            captchaInput = view.findViewById(R.id.account_captcha_input);
            errorText = view.findViewById(R.id.account_captcha_error);
            captchaImage.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRefreshCaptcha();
                }
            });
            view.findViewById(R.id.account_captcha_confirm).setOnClickListener(v -> {
                // Surrounding spaces are dropped, e.g. " ab12 " is sent as "ab12"; a blank entry
                // shows the empty-captcha message and keeps the dialog open.
                String text = captchaInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showError(getString(R.string.account_captcha_empty));
                    return;
                }
                if (listener != null) {
                    listener.onInputComplete(text, type);
                }
                dismissAllowingStateLoss();
            });
            view.findViewById(R.id.account_captcha_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
            bind();
        }

        /**
         * Shows a new picture and, when not empty, the message passport sent with it.
         */
        public void updateCaptcha(String captcha, String errorMsg) {
            // An empty picture keeps the current one while the message is still replaced, e.g.
            // updateCaptcha("", "wrong code") keeps the image and shows the message.
            if (!TextUtils.isEmpty(captcha)) {
                this.captcha = captcha;
            }
            this.errorMsg = errorMsg;
            // Before the view exists only the fields change, and onViewCreated binds them later;
            // otherwise the old entry is cleared so the user types against the new picture.
            if (getView() != null) {
                captchaInput.setText("");
                bind();
            }
        }

        private void bind() {
            Bitmap bitmap = decode(captcha);
            // A picture that cannot be decoded leaves the one already shown.
            if (bitmap != null) {
                captchaImage.setImageBitmap(bitmap);
            }
            showError(errorMsg);
        }

        private void showError(String message) {
            errorText.setText(message);
            // GONE rather than INVISIBLE, so an empty message takes no space.
            errorText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }

        private static Bitmap decode(String base64) {
            if (TextUtils.isEmpty(base64)) {
                return null;
            }
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, caught below,
                // and BitmapFactory returns null for bytes that are not an image, so both failures
                // give null.
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }
}
