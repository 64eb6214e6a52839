/*
 * Holds the profile shown by UserProfileInfoActivity and turns clicks into one-shot flags that the
 * activity observes and resets. Editing the username is the only action that opens a screen
 * directly.
 */
package com.sysato.taurus.ui.personal;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

public class UserProfileViewModel extends BaseViewModel {
    public ClickEvents events = new ClickEvents();

    /**
     * Starts as an empty PersonalInfo, so reads are non-null until the activity's first fetch
     * replaces it.
     */
    public PersonalInfo personalInfo = new PersonalInfo();

    /**
     * The flags are package-private so the activity in the same package can read and reset them.
     */
    public static class ClickEvents{
        ObservableBoolean birthdayChanged = new ObservableBoolean();

        ObservableBoolean avatarChanged = new ObservableBoolean();
    }

    public UserProfileViewModel(Application application) {
        super(application);
    }

    public void updateUserName(){
        startActivity(PersonalEditActivity.class);
    }

    public void selectBirthDay(){
        events.birthdayChanged.set(true);
    }

    public void changeHeadPicture(){
        events.avatarChanged.set(true);
    }

}
