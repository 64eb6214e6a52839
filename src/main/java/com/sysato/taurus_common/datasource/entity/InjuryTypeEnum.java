/*
 * Injury categories, where NONE means no limitation; InjuryType.fiterNone strips that entry from
 * lists.
 */
package com.sysato.taurus_common.datasource.entity;

public enum InjuryTypeEnum {
    NONE,
    CERVICAL_VERTEBRA_LIMITED,
    LUMBAR_VERTEBRAE_LIMITED,
    SHOULDER_LIMITED,
    WRIST_LIMITED,
    KNEE_LIMITED,
    PELVIS_LIMITED,
    ELBOW_LIMITED,
    ANKLE_LIMITED;
}
