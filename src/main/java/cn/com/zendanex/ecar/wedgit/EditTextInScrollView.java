package cn.com.zendanex.ecar.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText inside a scrolling parent: while its own text can scroll, a touch on it scrolls the
 * text instead of the parent.
 */
public class EditTextInScrollView extends EditText {

    public EditTextInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            int action = event.getActionMasked();
            boolean ownTouch = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            getParent().requestDisallowInterceptTouchEvent(ownTouch);
        }
        return super.onTouchEvent(event);
    }
}
