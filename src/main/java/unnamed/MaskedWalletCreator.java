/*
 * Serializes MaskedWallet as twelve tagged fields and reads them back: strings and a string array,
 * two Address values, arrays of loyalty objects, offers and instrument infos, and two UserAddress
 * values. createFromParcel hands each nested value to that type's CREATOR, so a nested object's
 * block is read inside this object's block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.Address;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.OfferWalletObject;

public final class MaskedWalletCreator implements Parcelable.Creator {
   /**
    * flags is passed on to every nested parcelable and typed-array write; the strings and the
    * string array are written without it.
    */
   public static void writeToParcel(MaskedWallet target, Parcel parcel, int flags) {
      int headerPosition = SafeParcelHelper.beginObjectHeader(parcel, 20293);
      SafeParcelHelper.writeInt(parcel, 1, target.a);
      SafeParcelHelper.writeString(parcel, 2, target.b);
      SafeParcelHelper.writeString(parcel, 3, target.c);
      SafeParcelHelper.writeStringArray(parcel, 4, target.d);
      SafeParcelHelper.writeString(parcel, 5, target.e);
      SafeParcelHelper.writeParcelable(parcel, 6, target.f, flags);
      SafeParcelHelper.writeParcelable(parcel, 7, target.g, flags);
      SafeParcelHelper.writeTypedArray(parcel, 8, target.h, flags);
      SafeParcelHelper.writeTypedArray(parcel, 9, target.i, flags);
      SafeParcelHelper.writeParcelable(parcel, 10, target.j, flags);
      SafeParcelHelper.writeParcelable(parcel, 11, target.k, flags);
      SafeParcelHelper.writeTypedArray(parcel, 12, target.l, flags);
      SafeParcelHelper.finishObjectHeader(parcel, headerPosition);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int end = SafeParcelHelper.validateObjectHeader(source);
      int field1 = 0;
      String field2 = null;
      String field3 = null;
      // Every field except id 1 defaults to null, so a block lacking id 8, for example, gives a
      // null loyalty array rather than an empty one.
      String[] strings = null;
      String field5 = null;
      Address address = null;
      Address address1 = null;
      LoyaltyWalletObject[] loyaltyObjects = null;
      OfferWalletObject[] offerObjects = null;
      UserAddress userAddress = null;
      UserAddress userAddress1 = null;
      InstrumentInfo[] infos = null;

      while(source.dataPosition() < end) {
         int header = source.readInt();
         // Field ids come from the low 16 bits of each header; for example, 65544 (65536 + 8)
         // selects the loyalty-object array.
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
            strings = SafeParcelHelper.createStringArray(source, header);
            break;
         case 5:
            field5 = SafeParcelHelper.createString(source, header);
            break;
         case 6:
            // Ids 6 and 7 both hold an Address and use the same creator, so only the id decides
            // which constructor slot the value fills; the same holds for UserAddress at ids 10 and
            // 11.
            address = (Address)SafeParcelHelper.createParcelable(source, header, Address.CREATOR);
            break;
         case 7:
            address1 = (Address)SafeParcelHelper.createParcelable(source, header, Address.CREATOR);
            break;
         case 8:
            loyaltyObjects = (LoyaltyWalletObject[])SafeParcelHelper.createTypedArray(source, header, LoyaltyWalletObject.CREATOR);
            break;
         case 9:
            offerObjects = (OfferWalletObject[])SafeParcelHelper.createTypedArray(source, header, OfferWalletObject.CREATOR);
            break;
         case 10:
            userAddress = (UserAddress)SafeParcelHelper.createParcelable(source, header, UserAddress.CREATOR);
            break;
         case 11:
            userAddress1 = (UserAddress)SafeParcelHelper.createParcelable(source, header, UserAddress.CREATOR);
            break;
         case 12:
            infos = (InstrumentInfo[])SafeParcelHelper.createTypedArray(source, header, InstrumentInfo.CREATOR);
            break;
         default:
            SafeParcelHelper.skipUnknownField(source, header);
         }
      }

      // Only an overshoot of end can reach this branch, because the loop already stops at end; it
      // throws rather than returning a wallet built from misread data.
      if(source.dataPosition() != end) {
         throw new a$a("Overread allowed size end=" + end, source);
      } else {
         // The twelve locals are passed in id order; swapping ids 6 and 7, or 10 and 11, here
         // would make the two addresses trade places.
         return new MaskedWallet(field1, field2, field3, strings, field5, address, address1, loyaltyObjects, offerObjects, userAddress, userAddress1, infos);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new MaskedWallet[size];
   }
}
