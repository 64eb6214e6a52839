/*
 * A coach attached to a course or a message (Gson bean); the app only checks for its presence.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class Coach implements Serializable {
}
