package sticker;

/** What a picture sticker tells its screen: it was deleted, or it took the edit mode. */
public interface OperationListener {
    /**
     * Called on touch-down on the delete icon. The sticker does not remove itself.
     */
    void onDeleteClick(EditModeListener sticker);

    /**
     * Called when a touch-down lands on the sticker body.
     */
    void onEdit(EditModeListener sticker);
}
