/*
 * Converts InstrumentInfo to and from a Parcel as tagged fields. writeToParcel puts an int and two
 * strings under ids 1 to 3 between beginObjectHeader and finishObjectHeader. createFromParcel
 * reads ids until the end offset that validateObjectHeader returns.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.wallet.InstrumentInfo;

public final class InstrumentInfoCreator implements Parcelable.Creator {
   public static void writeToParcel(InstrumentInfo target, Parcel parcel) {
      int headerPosition = SafeParcelHelper.beginObjectHeader(parcel, 20293);
      SafeParcelHelper.writeInt(parcel, 1, target.a);
      SafeParcelHelper.writeString(parcel, 2, target.b);
      SafeParcelHelper.writeString(parcel, 3, target.c);
      SafeParcelHelper.finishObjectHeader(parcel, headerPosition);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int end = SafeParcelHelper.validateObjectHeader(source);
      int field1 = 0;
      String field3 = null;
      String field2 = null;

      while(source.dataPosition() < end) {
         int header = source.readInt();
         // Only the low 16 bits choose the field: a header of 65538 (65536 + 2) lands in case 2,
         // and unknown ids are skipped.
         switch(65535 & header) {
         case 1:
            field1 = SafeParcelHelper.readInt(source, header);
            break;
         case 2:
            field2 = SafeParcelHelper.createString(source, header);
            break;
         case 3:
            field3 = SafeParcelHelper.createString(source, header);
            break;
         default:
            SafeParcelHelper.skipUnknownField(source, header);
         }
      }

      // The loop exits once the position reaches end, so any other position means the last field
      // ran past the block.
      if(source.dataPosition() != end) {
         throw new a$a("Overread allowed size end=" + end, source);
      } else {
         return new InstrumentInfo(field1, field2, field3);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new InstrumentInfo[size];
   }
}
