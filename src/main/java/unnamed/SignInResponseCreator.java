/*
 * Parcelable creator that reads a safe-parcel object into a zag. It reads field 1 as a string list
 * and field 2 as a string, skips other fields, and newArray allocates zag arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> stringList = null;
        String stringValue = null;
        // Fields may come in any order. A missing field stays null, and a repeated field keeps its
        // last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                stringValue = SafeParcelReader.createString(parcel, header);
                continue;
            }
            stringList = SafeParcelReader.createStringList(parcel, header);
        }

        // Fails if the read position does not end exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zag(stringList, stringValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zag[size];
    }
}
