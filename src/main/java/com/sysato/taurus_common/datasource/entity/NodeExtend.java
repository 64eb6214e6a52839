/*
 * Extra data of the current onboarding node: the step reached inside the profile node and the
 * content id of the trial course whose result is due.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class NodeExtend implements Serializable {
    public String stepCode;
    public String contentId;
}
