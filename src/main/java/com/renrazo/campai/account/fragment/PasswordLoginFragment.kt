/*
 * Shows a phone-number and password login form, checks its input and passes the trimmed phone
 * number and password to a PasswordLoginPresenter with a fixed "+86" country code. The overrides
 * are hooks of BaseLoginFragment: fillFromArguments pre-fills the form, onViewCreated2 builds the
 * clickable agreement text, and bindListeners wires the fields and buttons. Those listeners look
 * up views through requireView, so they only work while the fragment's view exists. Login is
 * blocked until the agreement checkbox is ticked. Otherwise a reminder appears, and the
 * hideShakeTipsTask runnable hides it again; onDestroyView cancels that runnable.
 */
package com.renrazo.campai.account.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.j
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.R
import com.renrazo.campai.account.activity.LoginActivity
import com.renrazo.campai.account.fragment.view.LoginView2
import com.renrazo.campai.account.fragment.presenter.PasswordLoginPresenter
import com.bytedance.eai.guix.widget.WindmillsLoadingView
import com.renrazo.campai.xspace.span.UrlSpan
import com.bytedance.eai.xspace.user.UserEntity
import com.renrazo.doraemon.utility.InputUtils
import com.renrazo.toast.ToastUtils
import com.ss.android.a.e.a_2

class PasswordLoginFragment : BaseLoginFragment(), LoginView2 {

    companion object Factory {
        /**
         * Attaches args unchanged. With null args, fillFromArguments leaves the phone field empty
         * and the checkbox unchecked.
         */
        fun newInstance(args: Bundle?): PasswordLoginFragment {
            var fragment = PasswordLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Hides the agreement reminder again after it was shown
    val hideShakeTipsTask = object : Runnable {
        override fun run() {
            // Runs 3000 ms after being posted, so the activity may be finishing by then.
            // requireView throws once the view is gone, which is why onDestroyView removes any
            // pending post.
            if (activity != null && !activity!!.isFinishing && requireView().findViewById<TextView>(R.id.aai).visibility != View.GONE) {
                requireView().findViewById<TextView>(R.id.aai).visibility = View.GONE
            }
        }
    }

    /**
     * The login click handler casts presenter to PasswordLoginPresenter; that cast holds because
     * this always creates one through newPresenter.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return newPresenter(context);
    }

    fun newPresenter(context: Context): PasswordLoginPresenter {
        return PasswordLoginPresenter(context)
    }

    override fun fillFromArguments() {
        // A missing or empty number leaves the phone field as it is. A missing bundle gives null
        // for the checkbox flag, which becomes false, so the agreement starts unchecked.
        var mobile = arguments?.getString("extra_mobile_num")
        if (!TextUtils.isEmpty(mobile)) {
            requireView().findViewById<EditText>(R.id.pf).setText(mobile)
        }
        var agreePrivacy = arguments?.getBoolean("extra_user_protocol_checked")
        requireView().findViewById<CheckBox>(R.id.gn).isChecked = (agreePrivacy ?: false)
    }

    override fun onViewCreated2(view: View, savedInstanceState: Bundle?) {
        // Characters 5 to 11 (end exclusive) are colored and linked. The link label is
        // substring(6, 10), the same range without its first and last character. The resource
        // string must be at least 11 characters long or substring throws.
        var textUserProtocol = getString(R.string.b2)

        var span = SpannableStringBuilder(textUserProtocol)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.c5)),
            5,
            11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        var urlSpan = UrlSpan(
            "https://pages.example/magic/page/ejs/5fb5e4ff46c99a02d33cd20c?appType=demo",
            textUserProtocol.substring(6, 10)
        )
        span.setSpan(urlSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The second link covers the tail of the string, as long as the bracketed literal. For
        // example, with a 30-character string and that 6-character literal, the span is 24 to 30
        // and the label is 25 to 29. This assumes the resource text ends with that literal.
        var textCardCodeLen = textUserProtocol.length

        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.c5)),
            textCardCodeLen - "《隐私政策》".length,
            textCardCodeLen,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        urlSpan = UrlSpan(
            "https://pages.example/magic/page/ejs/5fb5e52b0a2af402de99b2ef?appType=demo",
            textUserProtocol.substring(
                textCardCodeLen - "《隐私政策》".length + 1,
                textCardCodeLen - 1
            )
        )
        // The link range matches the colored range
        span.setSpan(
            urlSpan,
            textCardCodeLen - "《隐私政策》".length,
            textCardCodeLen,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the UrlSpans would be drawn but would not react to taps. The
        // highlight color is what shows while a link is pressed.
        requireView().findViewById<TextView>(R.id.a9y).text = span
        requireView().findViewById<TextView>(R.id.a9y)
            .setHighlightColor(ContextCompat.getColor(activity!!, R.color.d))
        requireView().findViewById<TextView>(R.id.a9y).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bindListeners(view: View) {
        requireView().findViewById<EditText>(R.id.pf).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Passes GONE for empty text and VISIBLE otherwise, so the phone clear icon tracks
                // the field's content.
                j.a(
                    requireView().findViewById<ImageView>(R.id.te),
                    if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                )
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // On focus change the icon is VISIBLE only when the field is focused and non-empty. For
        // example, leaving a filled field gives GONE.
        requireView().findViewById<EditText>(R.id.pf)
            .setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                j.a(
                    requireView().findViewById<ImageView>(R.id.te),
                    if (hasFocus && !TextUtils.isEmpty(
                            requireView().findViewById<EditText>(R.id.pf).text
                        )
                    ) View.VISIBLE else View.GONE
                )
            })

        requireView().findViewById<ImageView>(R.id.te).setOnClickListener(object : a_2() {
            // Clearing the text fires the watcher above with empty text, which yields GONE for the
            // icon. requestFocus keeps the cursor in the field.
            override fun a(v: View?) {
                requireView().findViewById<EditText>(R.id.pf).setText("")
                requireView().findViewById<EditText>(R.id.pf).requestFocus()
            }

        })

        // Same text, focus and clear handling as the phone field, applied to the password field
        // and its icon td.
        requireView().findViewById<EditText>(R.id.pe).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                j.a(
                    requireView().findViewById<ImageView>(R.id.td),
                    if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                )
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        requireView().findViewById<EditText>(R.id.pe)
            .setOnFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->
                j.a(
                    requireView().findViewById<ImageView>(R.id.td),
                    if (hasFocus && !TextUtils.isEmpty(
                            requireView().findViewById<EditText>(R.id.pe).text
                        )
                    ) View.VISIBLE else View.GONE
                )
            })

        requireView().findViewById<ImageView>(R.id.td).setOnClickListener(object : a_2() {
            override fun a(v: View?) {
                requireView().findViewById<EditText>(R.id.pe).setText("")
                requireView().findViewById<EditText>(R.id.pe).requestFocus()
            }

        })

        requireView().findViewById<TextView>(R.id.fn).setOnClickListener(object : a_2() {
            override fun a(v: View?) {
                // Checks run in a fixed order: phone empty, password empty, password too short,
                // agreement unchecked. Each failure shows a toast or a reminder and returns
                // without calling login. Trimming with it <= ' ' strips spaces and control
                // characters at both ends.
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.pf).text.toString().trim { it <= ' ' })) {
                    ToastUtils.showToast(activity, R.string.ax)
                    return
                }
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.pe).text.toString().trim { it <= ' ' })) {
                    ToastUtils.showToast(activity, R.string.lo)
                    return
                }
                // Length counts after trimming. For example, "  12345 " becomes "12345", length 5,
                // and is rejected with R.string.lp.
                if (requireView().findViewById<EditText>(R.id.pe).text.toString().trim { it <= ' ' }.length < 6) {
                    ToastUtils.showToast(activity, R.string.lp)
                    return
                }
                // removeCallbacks before postDelayed means repeated taps restart the 3000 ms
                // window instead of letting an earlier post hide the reminder too soon.
                if (!requireView().findViewById<CheckBox>(R.id.gn).isChecked) {
                    requireView().findViewById<TextView>(R.id.aai).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.aai).removeCallbacks(hideShakeTipsTask)
                    requireView().findViewById<TextView>(R.id.aai).postDelayed(hideShakeTipsTask, 3000)
                    return
                }
                (presenter as PasswordLoginPresenter).login(
                    "+86",
                    requireView().findViewById<EditText>(R.id.pf).text.toString().trim { it <= ' ' },
                    requireView().findViewById<EditText>(R.id.pe).text.toString().trim { it <= ' ' })
                // Runs right after login is requested, without waiting for its result.
                InputUtils.hideSoftInput(activity)
            }

        })

        requireView().findViewById<TextView>(R.id.fz).setOnClickListener(object : a_2() {
            override fun a(v: View?) {
                openMobileLogin()
            }

        })

        requireView().findViewById<TextView>(R.id.aad).setOnClickListener(object : a_2() {
            override fun a(v: View?) {
                if (activity is LoginActivity) {
                    var bundle = Bundle()
                    if (TextUtils.isDigitsOnly(requireView().findViewById<EditText>(R.id.pf).text.toString().trim { it <= ' ' })) {
                        bundle.putString(
                            "extra_mobile_num",
                            requireView().findViewById<EditText>(R.id.pf).text.toString().trim { it <= ' ' })
                    }
                    InputUtils.hideSoftInput(activity)
                }
            }

        })
    }

    override fun onDestroyView() {
        // Checks through the nullable view first because requireView throws when the view is
        // already null.
        if (view?.findViewById<TextView>(R.id.aai) != null) {
            requireView().findViewById<TextView>(R.id.aai).removeCallbacks(hideShakeTipsTask)
        }
        super.onDestroyView()
    }

    override fun openMobileLogin() {
        // The mobile login screen starts with an empty bundle, so the typed number and checkbox
        // state are not passed on. Nothing happens if the host is not a LoginActivity.
        var fragment = MobileLoginFragment()
        fragment.arguments = Bundle()
        if (activity is LoginActivity) {
            (activity as LoginActivity).showFragment(fragment)
        }
    }

    override fun closeLogin() {
        // Does nothing when hosted by any other activity.
        if (activity is LoginActivity) {
            (activity as LoginActivity).dismissLogin()
        }
    }

    override fun onUserLogin(user: UserEntity?) {
        // A null user is ignored. Otherwise the keyboard is hidden and the host activity finishes
        // unless isEmbedded() reports true.
        if (user == null) return
        InputUtils.hideSoftInput(activity)
        if (!isEmbedded()) {
            activity!!.finish()
        }
    }

    override fun getLoadingView(): View {
        // Returns the WindmillsLoadingView from this fragment's layout as the view used for the
        // loading state.
        return requireView().findViewById<WindmillsLoadingView>(R.id.wu)
    }

    override fun getLayoutId(): Int {
        return R.layout.a9
    }

}
