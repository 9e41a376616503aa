/*
 * Serializes WalletFragmentInitParams as five tagged fields: two ints, a string, a
 * MaskedWalletRequest and a MaskedWallet. It reads them back, passing the two nested objects to
 * their own CREATORs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;

public final class WalletFragmentInitParamsCreator implements Parcelable.Creator {
   public static void writeToParcel(WalletFragmentInitParams target, Parcel parcel, int flags) {
      int headerPosition = SafeParcelHelper.beginObjectHeader(parcel, 20293);
      SafeParcelHelper.writeInt(parcel, 1, target.a);
      SafeParcelHelper.writeString(parcel, 2, target.b);
      SafeParcelHelper.writeParcelable(parcel, 3, target.c, flags);
      SafeParcelHelper.writeInt(parcel, 4, target.d);
      SafeParcelHelper.writeParcelable(parcel, 5, target.e, flags);
      SafeParcelHelper.finishObjectHeader(parcel, headerPosition);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int end = SafeParcelHelper.validateObjectHeader(source);
      int field1 = 0;
      // Id 4 defaults to -1 rather than 0 when the block lacks it; the other fields fall back to 0
      // or null.
      int field4 = -1;
      MaskedWalletRequest request = null;
      String field2 = null;
      MaskedWallet wallet = null;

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
            // Nested values are parsed by the matching CREATOR inside this block, so their bytes
            // count toward end.
            request = (MaskedWalletRequest)SafeParcelHelper.createParcelable(source, header, MaskedWalletRequest.CREATOR);
            break;
         case 4:
            field4 = SafeParcelHelper.readInt(source, header);
            break;
         case 5:
            wallet = (MaskedWallet)SafeParcelHelper.createParcelable(source, header, MaskedWallet.CREATOR);
            break;
         default:
            SafeParcelHelper.skipUnknownField(source, header);
         }
      }

      // A position past end after the loop means a nested or scalar read overran the block, so
      // this throws.
      if(source.dataPosition() != end) {
         throw new a$a("Overread allowed size end=" + end, source);
      } else {
         // Arguments follow id order 1 to 5: request is id 3 and wallet is id 5.
         return new WalletFragmentInitParams(field1, field2, request, field4, wallet);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new WalletFragmentInitParams[size];
   }
}
