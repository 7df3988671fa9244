// Stand-in for the in-house web container's base WebView (older package name): Android's WebView.
package base.web.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class BaseWebView extends base.web.view.core.BaseWebView {
    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
