/*
 * Holds one intro page as six ints, an id plus string and drawable resource ids, and carries it
 * between components as a Parcelable. getFragmentInstance gives the page's fragment, a plain
 * IntroFlowFragment unless a subclass overrides it.
 */
package dk.alririo.bmp.biintroflow.ui.intro.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import dk.alririo.bmp.biintroflow.ui.intro.IntroFlowFragment;

public class IntroStep implements Parcelable {

    /**
     * createFromParcel always builds a plain IntroStep, so a step restored from a bundle loses any
     * getFragmentInstance override from an anonymous subclass.
     */
    public static final Parcelable.Creator<IntroStep> CREATOR = new Parcelable.Creator<IntroStep>() {
        @Override
        public IntroStep createFromParcel(Parcel source) {
            return new IntroStep(source);
        }

        @Override
        public IntroStep[] newArray(int size) {
            return new IntroStep[size];
        }
    };

    public final int id;
    public final int title;
    public final int subtitle;

    public final int leftButton;
    public final int rightButton;

    public final int image;

    /**
     * The parameters map onto renamed fields: contentMessage becomes subtitle, neutralButton
     * becomes leftButton and positiveButton becomes rightButton.
     */
    public IntroStep(int id, int title, int contentMessage, int neutralButton, int positiveButton, int image) {
        this.id = id;
        this.title = title;
        this.subtitle = contentMessage;
        this.leftButton = neutralButton;
        this.rightButton = positiveButton;
        this.image = image;
    }

    public Fragment getFragmentInstance() {
        return IntroFlowFragment.newInstance(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, since the ints are
        // read back by position.
        dest.writeInt(this.id);
        dest.writeInt(this.title);
        dest.writeInt(this.subtitle);
        dest.writeInt(this.leftButton);
        dest.writeInt(this.rightButton);
        dest.writeInt(this.image);
    }

    protected IntroStep(Parcel in) {
        this.id = in.readInt();
        this.title = in.readInt();
        this.subtitle = in.readInt();
        this.leftButton = in.readInt();
        this.rightButton = in.readInt();
        this.image = in.readInt();
    }
}
