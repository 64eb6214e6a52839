/*
 * Plain holder for three integer counts: followers, following and likes.
 */
package com.sysato.taurus_common.datasource.entity;

public class FollowsFollowingLiksInfo {
    public int followers;
    public int following;
    public int likes;
}
