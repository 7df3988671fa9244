// Stand-in for the in-house payment SDK (CJPay) real-name page: no identity service here, so it only says so.
package com.android.ttcjpaysdk.authorization.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.campai.R;

public class RealNameAuthFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(R.string.cashier_real_name_unavailable);
        return view;
    }
}
