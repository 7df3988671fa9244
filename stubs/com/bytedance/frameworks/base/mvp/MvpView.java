// Stand-in for the in-house MVP framework: the view side of a presenter.
package com.bytedance.frameworks.base.mvp;

public interface MvpView {
}
