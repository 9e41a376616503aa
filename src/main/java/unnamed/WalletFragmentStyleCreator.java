/*
 * Serializes WalletFragmentStyle as an int, a Bundle and an int under ids 1 to 3 and reads them
 * back, with the Bundle built by createBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;

public final class WalletFragmentStyleCreator implements Parcelable.Creator {
   public static void writeToParcel(WalletFragmentStyle target, Parcel parcel) {
      int headerPosition = SafeParcelHelper.beginObjectHeader(parcel, 20293);
      SafeParcelHelper.writeInt(parcel, 1, target.a);
      // The Bundle at id 2 is written between the two ints; the reader relies on the id, not on
      // this position.
      SafeParcelHelper.writeBundle(parcel, 2, target.b);
      SafeParcelHelper.writeInt(parcel, 3, target.c);
      SafeParcelHelper.finishObjectHeader(parcel, headerPosition);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int end = SafeParcelHelper.validateObjectHeader(source);
      int field3 = 0;
      // A block without id 2 gives a null bundle, and absent ints stay 0.
      Bundle bundle = null;
      int field1 = 0;

      while(source.dataPosition() < end) {
         int header = source.readInt();
         switch(65535 & header) {
         case 1:
            field1 = SafeParcelHelper.readInt(source, header);
            break;
         case 2:
            bundle = SafeParcelHelper.createBundle(source, header);
            break;
         case 3:
            field3 = SafeParcelHelper.readInt(source, header);
            break;
         default:
            SafeParcelHelper.skipUnknownField(source, header);
         }
      }

      // The loop stops at end, so a different position means a read went past this block, and an
      // exception is thrown.
      if(source.dataPosition() != end) {
         throw new a$a("Overread allowed size end=" + end, source);
      } else {
         return new WalletFragmentStyle(field1, bundle, field3);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new WalletFragmentStyle[size];
   }
}
