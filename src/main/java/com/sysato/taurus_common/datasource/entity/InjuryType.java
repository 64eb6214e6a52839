/*
 * Represents one selectable injury option, pairing an InjuryTypeEnum value with a label and two
 * image resources for the normal and selected look. mIsChoice tracks whether the option is
 * selected. fiterNone removes the NONE option from a list.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.List;

import unnamed.ListUtils;

public class InjuryType implements Serializable {
    public InjuryTypeEnum injuryType;
    public String description;
    public String name;
    public int resIdNor;
    public int resIdSel;
    private boolean mIsChoice = false;

    public InjuryType() {

    }

    /**
     * Sets name and description to the same text, and the option starts unselected.
     */
    public InjuryType(String name, int resIdNor, int resIdSel, InjuryTypeEnum injuryType) {
        this.description = this.name = name;
        this.resIdNor = resIdNor;
        this.resIdSel = resIdSel;
        this.mIsChoice = false;
        this.injuryType = injuryType;
    }

    public boolean isChoice() {
        return mIsChoice;
    }

    public void setChoice(boolean isChoice) {
        mIsChoice = isChoice;
    }

    /**
     * Mutates and returns the list it was given. It remembers the last NONE entry it finds and
     * removes only that one instance, so [NONE, KNEE_LIMITED] becomes [KNEE_LIMITED]. A null or
     * empty list is returned untouched.
     */
    public static List<InjuryType> fiterNone(List<InjuryType> injuryTypeList) {
        if (!ListUtils.isEmpty(injuryTypeList)) {
            InjuryType type = null;
            for (InjuryType injuryType : injuryTypeList) {
                if (injuryType.injuryType == InjuryTypeEnum.NONE){
                    type = injuryType;
                }
            }
            if (type != null) {
                injuryTypeList.remove(type);
            }
        }
        return injuryTypeList;
    }
}
