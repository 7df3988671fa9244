// Stand-in for the in-house payment SDK (CJPay) MVP base: a fragment holding its presenter.
package com.android.ttcjpaysdk.base.mvp.base;

import androidx.fragment.app.Fragment;

import com.android.ttcjpaysdk.base.mvp.contract.MvpPresenter;

public abstract class MvpBaseFragment<P extends MvpPresenter<?, ?>> extends Fragment {
}
