package unnamed;

import java.io.Serializable;

/**
 * The inner (embedding) context that an action is opened from; handed on from screen to screen.
 */
public class InnerItem implements Serializable {
}
