/*
 * Serializable holder for a session id and its publish and subscribe topic names.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class ConnectInfo implements Serializable {
    public String sessionId;
    public String publishTopic;
    public String subscribeTopic;
}
