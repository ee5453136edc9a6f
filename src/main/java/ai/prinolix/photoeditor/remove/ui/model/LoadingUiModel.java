package ai.prinolix.photoeditor.remove.ui.model;

import ai.prinolix.background.R;

/**
 * <p>UI state of the object remover loading indicator.</p>
 *
 * @param isBlockingClick Whether to block the user click or not.
 * @param isVisible       Defines if the loading should show.
 * @param textRes         Resource ID for the loading text to show.
 */
public final class LoadingUiModel {

    public final int textRes;

    public final boolean isBlockingClick;

    public final boolean isVisible;

    public LoadingUiModel(int textRes, boolean isBlockingClick, boolean isVisible) {
        this.isBlockingClick = isBlockingClick;
        this.isVisible = isVisible;
        this.textRes = textRes;
    }

    /**
     * The printed prefix is ObjectRemoverLoadingUiModel, and textRes prints as text, showing the
     * raw resource id.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ObjectRemoverLoadingUiModel(");
        sb.append("isBlockingClick=").append(isBlockingClick).append(", ");
        sb.append("isVisible=").append(isVisible).append(", ");
        sb.append("text=").append(textRes);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The argument is a bit mask, not a resource id, and only bit 4 is read. For example, 4 or 7
     * gives R.string.loading and 3 gives 0. Both flags stay false.
     */
    public LoadingUiModel(int textRes) {
        this((textRes & 4) != 0 ? R.string.loading : 0, false, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingUiModel)) return false;

        LoadingUiModel that = (LoadingUiModel) other;
        if (this.isBlockingClick != that.isBlockingClick) return false;
        if (this.isVisible != that.isVisible) return false;
        return this.textRes == that.textRes;
    }

    @Override
    public int hashCode() {
        // Uses the same 1231/1237 values as Boolean.hashCode and the same fields as equals, so
        // equal models hash alike.
        int result = isBlockingClick ? 1231 : 1237;
        result = (result * 31) + (isVisible ? 1231 : 1237);
        result = (result * 31) + textRes;
        return result;
    }
}
