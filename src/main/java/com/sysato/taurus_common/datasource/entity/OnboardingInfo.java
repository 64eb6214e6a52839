/*
 * Onboarding progress: whether it is complete, the current node, and extra node data.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class OnboardingInfo implements Serializable {
    public boolean completed;
    public String currentNode;
    public NodeExtend extra;

    public boolean complete() {
        return completed;
    }
}
