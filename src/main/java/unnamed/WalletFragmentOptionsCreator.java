/*
 * Serializes WalletFragmentOptions as four ints and a nested WalletFragmentStyle under ids 1 to 5.
 * It rebuilds the object from the same ids, with the style read by WalletFragmentStyle.CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;

public final class WalletFragmentOptionsCreator implements Parcelable.Creator {
   public static void writeToParcel(WalletFragmentOptions target, Parcel parcel, int flags) {
      int headerPosition = SafeParcelHelper.beginObjectHeader(parcel, 20293);
      SafeParcelHelper.writeInt(parcel, 1, target.a);
      SafeParcelHelper.writeInt(parcel, 2, target.b);
      SafeParcelHelper.writeInt(parcel, 3, target.c);
      SafeParcelHelper.writeParcelable(parcel, 4, target.d, flags);
      SafeParcelHelper.writeInt(parcel, 5, target.e);
      SafeParcelHelper.finishObjectHeader(parcel, headerPosition);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int end = SafeParcelHelper.validateObjectHeader(source);
      // Ids 2 and 5 default to 1 and ids 1 and 3 to 0, so a block holding only id 1 yields field2
      // = 1 and field5 = 1.
      int field5 = 1;
      int field3 = 0;
      WalletFragmentStyle style = null;
      int field2 = 1;
      int field1 = 0;

      while(source.dataPosition() < end) {
         int header = source.readInt();
         // The low 16 bits pick the id; for example, header 65541 (65536 + 5) selects id 5.
         switch(65535 & header) {
         case 1:
            field1 = SafeParcelHelper.readInt(source, header);
            break;
         case 2:
            field2 = SafeParcelHelper.readInt(source, header);
            break;
         case 3:
            field3 = SafeParcelHelper.readInt(source, header);
            break;
         case 4:
            // The style stays null when id 4 is absent.
            style = (WalletFragmentStyle)SafeParcelHelper.createParcelable(source, header, WalletFragmentStyle.CREATOR);
            break;
         case 5:
            field5 = SafeParcelHelper.readInt(source, header);
            break;
         default:
            SafeParcelHelper.skipUnknownField(source, header);
         }
      }

      // Any position other than end after the loop can only lie past it, which signals an overread
      // and throws.
      if(source.dataPosition() != end) {
         throw new a$a("Overread allowed size end=" + end, source);
      } else {
         // Constructor arguments run in id order, 1 to 5.
         return new WalletFragmentOptions(field1, field2, field3, style, field5);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new WalletFragmentOptions[size];
   }
}
