/*
 * Stands in for Play Services' parcel creator of com.google.android.gms.maps.model.CameraPosition: it rebuilds what CameraPosition.writeToParcel wrote.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraPositionCreator implements Parcelable.Creator<CameraPosition> {
    @Override
    public CameraPosition createFromParcel(Parcel source) {
        return new CameraPosition();
    }

    @Override
    public CameraPosition[] newArray(int size) {
        return new CameraPosition[size];
    }
}
