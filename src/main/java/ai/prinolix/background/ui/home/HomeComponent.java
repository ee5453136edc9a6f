package ai.prinolix.background.ui.home;

/**
 * Empty interface; implementers take on no methods or constants.
 */
public interface HomeComponent {
}
