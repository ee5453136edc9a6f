/*
 * Routes clicks by the fixed clickAction: 0 calls onPrimaryClick and any other value calls
 * onSecondaryClick, both on viewModel. That field starts null and must be assigned before the
 * first click.
 */
package ai.prinolix.photoeditor.remove.databinding;

import ai.prinolix.photoeditor.remove.ui.RemoveFragment;

import android.view.View;

public final class RemoverClickListener implements View.OnClickListener{
    public final int clickAction;
    public RemoveFragment viewModel;

    public RemoverClickListener(int clickAction){
        this.clickAction =clickAction;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0:
                viewModel.onPrimaryClick(view);
                break;
            default:
                viewModel.onSecondaryClick(view);
        }
    }
}
