package app.client.game.common.data;

import java.io.Serializable;

/**
 * Base of the records kept as JSON.
 */
public class BaseEntity implements Serializable {
}
