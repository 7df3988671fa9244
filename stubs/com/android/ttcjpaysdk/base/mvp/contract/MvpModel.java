// Stand-in for the in-house payment SDK (CJPay) MVP base: the MvpModel role.
package com.android.ttcjpaysdk.base.mvp.contract;

public interface MvpModel {
}
