/*
 * Serializes LineItem as seven tagged fields with ids 1 to 7, holding ints at ids 1 and 6 and
 * strings at the rest. It rebuilds the object by reading those ids back in whatever order they
 * appear before the block's end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.wallet.LineItem;

public final class LineItemCreator implements Parcelable.Creator {
   public static void writeToParcel(LineItem target, Parcel parcel) {
      int headerPosition = SafeParcelHelper.beginObjectHeader(parcel, 20293);
      SafeParcelHelper.writeInt(parcel, 1, target.a);
      SafeParcelHelper.writeString(parcel, 2, target.b);
      SafeParcelHelper.writeString(parcel, 3, target.c);
      SafeParcelHelper.writeString(parcel, 4, target.d);
      SafeParcelHelper.writeString(parcel, 5, target.e);
      SafeParcelHelper.writeInt(parcel, 6, target.f);
      SafeParcelHelper.writeString(parcel, 7, target.g);
      SafeParcelHelper.finishObjectHeader(parcel, headerPosition);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int field6 = 0;
      String field7 = null;
      // Reading starts here: end is the offset just past this object's block, and any field absent
      // from it keeps the 0 or null set around this line.
      int end = SafeParcelHelper.validateObjectHeader(source);
      String field5 = null;
      String field4 = null;
      String field3 = null;
      String field2 = null;
      int field1 = 0;

      while(source.dataPosition() < end) {
         int header = source.readInt();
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
         case 4:
            field4 = SafeParcelHelper.createString(source, header);
            break;
         case 5:
            field5 = SafeParcelHelper.createString(source, header);
            break;
         case 6:
            field6 = SafeParcelHelper.readInt(source, header);
            break;
         case 7:
            field7 = SafeParcelHelper.createString(source, header);
            break;
         default:
            // Ids this reader does not know are stepped over instead of failing the read.
            SafeParcelHelper.skipUnknownField(source, header);
         }
      }

      // Reaching here with the position past end means a field's data overran the block, which is
      // reported by throwing.
      if(source.dataPosition() != end) {
         throw new a$a("Overread allowed size end=" + end, source);
      } else {
         // Arguments go in id order, 1 through 7, not in the order the locals were declared.
         return new LineItem(field1, field2, field3, field4, field5, field6, field7);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new LineItem[size];
   }
}
