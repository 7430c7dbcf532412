package binding.handlers;

import android.view.View;

/**
 * A click listener that hands each click to handleClick.
 */
public abstract class ClickHandler implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    public abstract void handleClick(View view);
}
