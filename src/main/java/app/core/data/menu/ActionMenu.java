package app.core.data.menu;

/** A menu entry bound to an item view (ConstraintItemBinding's variable). */
public class ActionMenu {
}
