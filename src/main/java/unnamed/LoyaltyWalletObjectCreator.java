/*
 * Serializes LoyaltyWalletObject as tagged fields with ids 1 to 23, mixing strings, ints, a
 * boolean, typed lists and nested parcelables, and rebuilds it in createFromParcel. The reader
 * dispatches on each field's id, so the writer's order does not have to follow the ids. The reader
 * fills one local per id and then passes all of them to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.LoyaltyWalletObject;

import java.util.ArrayList;

public final class LoyaltyWalletObjectCreator implements Parcelable.Creator {
   /**
    * flags is forwarded only to the two nested parcelable writes, ids 14 and 23; the typed lists
    * are written without it.
    */
   public static void writeToParcel(LoyaltyWalletObject target, Parcel parcel, int flags) {
      int headerPosition = SafeParcelHelper.beginObjectHeader(parcel, 20293);
      SafeParcelHelper.writeInt(parcel, 1, target.a);
      SafeParcelHelper.writeString(parcel, 2, target.b);
      SafeParcelHelper.writeString(parcel, 3, target.c);
      SafeParcelHelper.writeString(parcel, 4, target.d);
      SafeParcelHelper.writeString(parcel, 5, target.e);
      SafeParcelHelper.writeString(parcel, 6, target.f);
      SafeParcelHelper.writeString(parcel, 7, target.g);
      SafeParcelHelper.writeString(parcel, 8, target.h);
      SafeParcelHelper.writeString(parcel, 9, target.i);
      SafeParcelHelper.writeString(parcel, 10, target.j);
      SafeParcelHelper.writeString(parcel, 11, target.k);
      SafeParcelHelper.writeInt(parcel, 12, target.l);
      SafeParcelHelper.writeTypedList(parcel, 13, target.m);
      SafeParcelHelper.writeParcelable(parcel, 14, target.n, flags);
      SafeParcelHelper.writeTypedList(parcel, 15, target.o);
      // Ids 17 and 16, and later 19/18, 21/20 and 23/22, are written out of numeric order; this is
      // harmless because createFromParcel matches ids, not positions.
      SafeParcelHelper.writeString(parcel, 17, target.q);
      SafeParcelHelper.writeString(parcel, 16, target.p);
      SafeParcelHelper.writeBoolean(parcel, 19, target.s);
      SafeParcelHelper.writeTypedList(parcel, 18, target.r);
      SafeParcelHelper.writeTypedList(parcel, 21, target.u);
      SafeParcelHelper.writeTypedList(parcel, 20, target.t);
      SafeParcelHelper.writeParcelable(parcel, 23, target.w, flags);
      SafeParcelHelper.writeTypedList(parcel, 22, target.v);
      SafeParcelHelper.finishObjectHeader(parcel, headerPosition);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int end = SafeParcelHelper.validateObjectHeader(source);
      int field1 = 0;
      String field2 = null;
      String field3 = null;
      String field4 = null;
      String field5 = null;
      String field6 = null;
      String field7 = null;
      String field8 = null;
      String field9 = null;
      String field10 = null;
      String field11 = null;
      int field12 = 0;
      // List fields start as empty ArrayLists, so a block that omits id 13, 15, 18, 20, 21 or 22
      // yields an empty list rather than null, unlike the nested objects at ids 14 and 23.
      ArrayList list13 = new ArrayList();
      com.google.android.gms.internal.ju field14 = null;
      ArrayList locations = new ArrayList();
      String field16 = null;
      String field17 = null;
      ArrayList list18 = new ArrayList();
      boolean field19 = false;
      ArrayList list20 = new ArrayList();
      ArrayList list21 = new ArrayList();
      ArrayList list22 = new ArrayList();
      com.google.android.gms.internal.jo field23 = null;

      while(source.dataPosition() < end) {
         int header = source.readInt();
         // If an id occurs twice in one block, the later occurrence wins, because each case simply
         // reassigns its local.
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
            field6 = SafeParcelHelper.createString(source, header);
            break;
         case 7:
            field7 = SafeParcelHelper.createString(source, header);
            break;
         case 8:
            field8 = SafeParcelHelper.createString(source, header);
            break;
         case 9:
            field9 = SafeParcelHelper.createString(source, header);
            break;
         case 10:
            field10 = SafeParcelHelper.createString(source, header);
            break;
         case 11:
            field11 = SafeParcelHelper.createString(source, header);
            break;
         case 12:
            field12 = SafeParcelHelper.readInt(source, header);
            break;
         case 13:
            // Each list is built with its element type's CREATOR; ids 20 and 22 use the same
            // creator and differ only by id.
            list13 = SafeParcelHelper.createTypedList(source, header, com.google.android.gms.internal.jy.CREATOR);
            break;
         case 14:
            field14 = (com.google.android.gms.internal.ju)SafeParcelHelper.createParcelable(source, header, com.google.android.gms.internal.ju.CREATOR);
            break;
         case 15:
            locations = SafeParcelHelper.createTypedList(source, header, LatLng.CREATOR);
            break;
         case 16:
            field16 = SafeParcelHelper.createString(source, header);
            break;
         case 17:
            field17 = SafeParcelHelper.createString(source, header);
            break;
         case 18:
            list18 = SafeParcelHelper.createTypedList(source, header, com.google.android.gms.internal.jm.CREATOR);
            break;
         case 19:
            // Id 19 is the only boolean field and stays false when absent.
            field19 = SafeParcelHelper.readBoolean(source, header);
            break;
         case 20:
            list20 = SafeParcelHelper.createTypedList(source, header, com.google.android.gms.internal.jw.CREATOR);
            break;
         case 21:
            list21 = SafeParcelHelper.createTypedList(source, header, com.google.android.gms.internal.js.CREATOR);
            break;
         case 22:
            list22 = SafeParcelHelper.createTypedList(source, header, com.google.android.gms.internal.jw.CREATOR);
            break;
         case 23:
            field23 = (com.google.android.gms.internal.jo)SafeParcelHelper.createParcelable(source, header, com.google.android.gms.internal.jo.CREATOR);
            break;
         default:
            // Ids outside 1 to 23 are skipped rather than stored.
            SafeParcelHelper.skipUnknownField(source, header);
         }
      }

      // The loop ends as soon as the position reaches end, so a position beyond it means the final
      // field was read past the block; this throws instead of returning a partly read object.
      if(source.dataPosition() != end) {
         throw new a$a("Overread allowed size end=" + end, source);
      } else {
         // Id 15 holds LatLng values. The arguments mirror ids 1 to 23, so adding a field means
         // extending both this call and the switch.
         return new LoyaltyWalletObject(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, list13, field14, locations, field16, field17, list18, field19, list20, list21, list22, field23);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new LoyaltyWalletObject[size];
   }
}
