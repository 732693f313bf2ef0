/*
 * Lets the user drag the touched view and the menu view up and down together, kept within the
 * screen. A touch that ends without a drag is treated as a back tap. Down, move and up events
 * share state on the content view: the last raw Y, whether dragging is allowed and whether any
 * move happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * web访问触摸监听类
 */
public final class WebViewTouchListener implements View.OnTouchListener {
    private ContentShowView contentShowView;

    public WebViewTouchListener(ContentShowView _contentShowView) {
        contentShowView = _contentShowView;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch(paramMotionEvent.getAction()){
            case MotionEvent.ACTION_DOWN: {
                contentShowView.webviewtool_y = (int)paramMotionEvent.getRawY();
                contentShowView.canscroll=true;
                contentShowView.change=false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                if(!contentShowView.change){
                    if(contentShowView.historyback.size()>1){
                        contentShowView.back();
                    }else
                        contentShowView.context.finish();
                }
                contentShowView.canscroll=false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int rawY = (int)paramMotionEvent.getRawY();
                int deltaY = rawY - contentShowView.webviewtool_y;
                int left = paramView.getLeft();
                int menuLeft = contentShowView.menu.getLeft();
                int top = deltaY + paramView.getTop();
                int right = paramView.getRight();
                int menuRight = contentShowView.menu.getRight();
                int bottom = deltaY + paramView.getBottom();
                // Moves of 5 pixels or less are ignored, so a slightly shaky tap still counts as a
                // back tap. Example: a view from 100 to 200 dragged by -150 gives top -50, which
                // is clamped to top 0 and bottom 100, its height.
                if((contentShowView.canscroll)&&((Math.abs(top-paramView.getTop())>5)||(Math.abs(bottom-paramView.getBottom())>5))){
                    if(top < 0){
                        bottom = paramView.getHeight() + 0;
                        top=0;
                    }if(bottom>contentShowView.screenHeight){
                        bottom=contentShowView.screenHeight;
                        top=bottom-paramView.getHeight();
                    }
                    paramView.layout(left, top, right, bottom);
                    contentShowView.menu.layout(menuLeft, top, menuRight, bottom);
                    // The reference Y is updated only after a move is applied, so small moves add
                    // up until they pass the threshold.
                    contentShowView.webviewtool_y=(int)paramMotionEvent.getRawY();
                    contentShowView.change=true;
                }
                break;
            }
        }
        // Returning false lets the view's own touch handling also receive the event.
        return false;
    }

}
