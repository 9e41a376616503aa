/*
 * Client side of a payment gateway. It builds inquiry and payment requests, posts them over HTTP,
 * and reshapes the JSON replies into result JSON for the screens. processTransaction posts a form
 * request and passes the reply to buildInquiryResponse or buildPaymentResult. A successful inquiry
 * also starts an InquiryTask, and startLogout runs a LogoutTask. Both tasks encrypt their payload
 * with this instance's AES/CBC cipher and post it gzip-compressed through postGzip. Much state is
 * static and shared across instances and tasks: the transaction id, the endpoint URLs, the key
 * material, the last request and reply, and the UI handles used during logout.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class PpobHelper
{
    /**
     * There is one Cipher per instance, re-initialised inside encrypt and decrypt before each use,
     * so calls on the same instance share its state. It stays null if the constructor's lookup
     * failed.
     */
    private Cipher cipher;
    
    /**
     * Formats with a DecimalFormat pattern in the default locale, for example 1500000 with pattern
     * "#,###" gives "1,500,000" where the grouping sign is a comma.
     */
    public static String formatNumber(long result, String format) {
        DecimalFormat dec = new DecimalFormat(format);
        return dec.format(result);
    }
    
    /**
     * Pairs the first six names with the first six values. Both arrays need at least six entries
     * or an ArrayIndexOutOfBoundsException is thrown, extra entries are ignored, and a repeated
     * name keeps the later value.
     */
    private static String buildRequestJson(String[] param, String[] isi) throws JSONException {
        JSONObject requestData = new JSONObject();

        for (int i=0;i<6;i++) {
            requestData.put(param[i], isi[i]);
        }
        return requestData.toString();
    }
    
    /**
     * UI handles and the progress text are written by LogoutTask's constructor and read in its
     * callbacks. Being static, they are shared by every helper instance.
     */
    static FragmentActivity activity;
    static Context context;
    static SharedPreferences preferences;
    static ProgressDialog progressDialog;
    static String progressMessage;
    
    /**
     * Sends param gzip-compressed as the request body. It returns the response lines, each
     * followed by a newline, but only when the status is 200. Any other status or any exception
     * gives an empty string, which both tasks test for.
     */
    public static String postGzip(String url, String param)
    {
        String result = "";
        HttpURLConnection con;
        URL url_;
         
        try {
             
             url_             = new URL(serverUrl(url));
             con           = (HttpURLConnection) url_.openConnection();
             con.setDoOutput(true);
             con.setRequestProperty("Content-encoding", "gzip");
             con.setRequestProperty("Content-type", "application/octet-stream");
             // Closing the gzip stream writes its trailer and completes the body, which must
             // happen before the response is read.
             GZIPOutputStream zipStream = new GZIPOutputStream(con.getOutputStream());
             zipStream.write(param.getBytes());
             zipStream.flush();
             zipStream.close();
             
             // getInputStream throws for status 400 and above, so such replies reach the catch
             // block rather than the status check below.
             BufferedReader rd = new BufferedReader(new InputStreamReader(con.getInputStream()));
             String line;
             StringBuilder sb = new StringBuilder();
     
             while ((line = rd.readLine()) != null)
             {
                 sb.append(line + '\n');
             }
             rd.close();
             
             if(con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                 
                 result = sb.toString();
                 
             }
             return result;
             
         } catch (Exception ex) {
             ex.toString();
         }
         return result;
    }
    
    /**
     * Turns the gateway's payment JSON into the app's result JSON. An ACK of NOK gives status NOK
     * with the server message. Any other ACK gives status OK with customer fields, a total and a
     * printable SMS text. Any exception returns a fixed NOK JSON with a retry message.
     */
    private static String buildPaymentResult(String jsonResponse, String transID,  String currentDate, String product){
        String output = "NOK";
        try{
            String nama,ack,blth,id,tagihan,adm,pesan,daya,lwbp,pesansms,refnumber ;
            long bayar,jumadm,jumtagihan;

            id = nama = blth = tagihan = adm = pesan = daya = lwbp = "";
            ack = "NOK";
            bayar = 0;
            pesansms = "";

            //parsing result
            JSONObject extData = new JSONObject();
            // getJsonValue reparses the whole response for each key and returns an empty string on
            // a missing key, so a missing ACK falls into the else branch.
            ack             = getJsonValue(jsonResponse, "ACK");
            
            if (ack.equals("NOK")) {
                pesan       = getJsonValue(jsonResponse, "pesan");
                extData.put("status", "NOK");
                extData.put("pesan", pesan);
            } else {
                // Example: jumlahtagihan 100000 and jumlahadmcetak 2500 give bayar 102500. A
                // missing amount comes back as an empty string, Long.parseLong throws, and control
                // goes to the catch.
                jumtagihan    = Long.parseLong(getJsonValue(jsonResponse, "jumlahtagihan"));
                jumadm        = Long.parseLong(getJsonValue(jsonResponse, "jumlahadmcetak"));
                id            = getJsonValue(jsonResponse, "idpelanggan");
                nama          = getJsonValue(jsonResponse, "namapelanggan");
                refnumber      = getJsonValue(jsonResponse, "refnumber");
                // Only the product matched here, case-insensitively, carries daya and lwbp, and
                // every other product gets empty strings for both.
                if (product.equalsIgnoreCase("pln")) {
                    daya          = getJsonValue(jsonResponse, "daya");
                    lwbp          = getJsonValue(jsonResponse, "lwbp");
                } else {
                    daya = "";
                    lwbp = "";
                }
                blth          = getJsonValue(jsonResponse, "bulan_thn");
                refnumber      = getJsonValue(jsonResponse, "refnumber");
                tagihan       = getJsonValue(jsonResponse, "jumlahtagihan");
                adm            = getJsonValue(jsonResponse, "jumlahadmcetak");
                bayar         = jumtagihan + jumadm;
                pesansms      = getJsonValue(jsonResponse, "pesan");

                // Inside this branch ack is never NOK, so only the OK test below decides between
                // the bill text and the failure text.
                if (!ack.equals("NOK")){

                //sms message

                    if (ack.equals("OK")) {

                      if (product.equalsIgnoreCase("pln")) {
                            pesansms = "Transaksi Pembayaran "+product + " Berhasil. Tagihan PLN anda : \n"
                                            + currentDate + "\n"
                                            + " Idpel: " + id + "\n"
                                            + " Ref: " + refnumber + "\n"
                                            + " Nama: " + nama + "\n"
                                            + " Tarif/Daya: " + daya + "\n"
                                            + " BL/TH: " + blth + "\n"
                                            + " Stand meter " + lwbp + "\n"
                                            + " Tagihan : Rp. " + tagihan + "\n"
                                            + " Admin Bank : Rp. " + adm + "\n"
                                            + " Total :Rp. " + (bayar);
                        } else {
                            pesansms = "Tagihan "+product + " anda : \n"
                                            + currentDate + "\n"
                                            + " Idpel: " + id + "\n"
                                            + " Ref: " + refnumber + "\n"
                                            + " Nama: " + nama + "\n"
                                            + " BL/TH: " + blth + "\n"
                                            + " Tagihan : Rp. " + tagihan + "\n"
                                            + " Admin Bank : Rp. " + adm + "\n"
                                            + " Total : Rp. " + (bayar);
                        }
                    }
                    else {
                        pesansms = "Transaksi Anda Gagal";
                    }
                }

                // pesan is the short status for the screen. PENDING and OK get fixed texts, and
                // any other ACK reuses pesansms, which for such values holds the failure text.
                if (ack.equals("PENDING")) {
                    pesan = "PENDING. Transaksi anda akan diproses 1x24jam.";
                } else if (ack.equals("OK")) {
                    pesan = "Transaksi Berhasil.";
                } else {
                    pesan = pesansms;
                }
                
                output      = "OK";
                 
                extData.put("status", "OK");
                extData.put("id", id);
                extData.put("nama", nama);
                extData.put("daya", daya);
                extData.put("blth", blth);
                extData.put("lwbp", lwbp);
                extData.put("tagihan", tagihan);
                extData.put("adm", adm);
                extData.put("bayar", bayar);
                extData.put("pesan", pesan);
                extData.put("pesansms", pesansms);
                extData.put("ACK", ack);
                extData.put("trxid", transID);
                extData.put("refnumber", refnumber);
            }
            
            // The plain OK assigned above is always overwritten here by the JSON text. For an ACK
            // of NOK, this is the two-field NOK object.
            output = extData.toString();
        } catch (Exception e){
            e.toString();
            output = "{\"status\":\"NOK\",\"pesan\":\"Proses Gagal, Silahkan ulangi..\"}";
        }
        return output;
    }
    
    /**
     * Transaction id shared by all instances. It is minted on each INQUIRY in processTransaction
     * or set by processTransactionWithId, then reused by a following PAYMENT.
     */
    private static String trxId;
    
    /**
     * Builds a six-field JSON request, posts it as a form body, and hands the reply to the inquiry
     * or payment builder. Any other type with status 200 returns the plain string NOK. An
     * exception anywhere also returns NOK.
     */
    private String processTransaction (String type, String product,
            String partnerId, String user, String customerId){
        
        String result = "NOK";

        try {

            JSONObject jData = new JSONObject();

            String transID = "";
            String phone        = "";
            
            // Upper-casing makes the INQUIRY test below case-insensitive, and the upper-cased
            // value is what the request carries.
            type = type.toUpperCase();
            
            // Maps the product, case-insensitively, to a four-letter id prefix. An unlisted
            // product leaves the prefix empty.
            String initAcro  = "";
            if (product.equalsIgnoreCase("pln_pasca")) {
                initAcro = "wpln";
            } else if (product.equalsIgnoreCase("telkom")) {
                initAcro = "wtel";
            } else if (product.equalsIgnoreCase("speedy")) {
                initAcro = "wspd";
            } else if (product.equalsIgnoreCase("telkomvision")) {
                initAcro = "wvis";
            } else if (product.equalsIgnoreCase("halo")) {
                initAcro = "whlo";
            } else if (product.equalsIgnoreCase("matrix")) {
                initAcro = "wmtx";
            } else if (product.equalsIgnoreCase("xplor")) {
                initAcro = "wxpl";
            } else if (product.equalsIgnoreCase("flexi")) {
                initAcro = "wflx";
            }  else if (product.equalsIgnoreCase("esia")) {
                initAcro = "wsia";
            }  else if (product.equalsIgnoreCase("starone")) {
                initAcro = "wstr";
            }  else if (product.equalsIgnoreCase("pdam")) {
                initAcro = "wpdm";
            }

            // Only an inquiry mints a new id: the prefix, then the time as 14 digits, then a
            // random 0 to 998 without zero padding. So a suffix of 7 or of 998 gives ids of
            // different lengths.
            if (type.equals("INQUIRY")) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date time = new Date();
                String formatIdTrx = dateFormat.format(time);
                Random rand = new Random();
                int  n = rand.nextInt(999);
                trxId = initAcro + formatIdTrx+String.valueOf(n);
            }
            
            // For PAYMENT this is the id left by an earlier inquiry or set by
            // processTransactionWithId, and it is null if neither has run.
            transID = trxId;

            // Hour, minute and second are not zero-padded, so this text varies in length. It only
            // feeds the message texts.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd H:m:s");
            Date time = new Date();
            String currentDate = dateFormat.format(time);

            String[] name = {"trxid","type","product","idpelanggan","idpartner","interface"};
            String[] value = {trxId,type,product,customerId,partnerId,"MOBILE"};

            String reqMessage = buildRequestJson(name, value);

            String url = "http://paypoint.example/gatewayppob/ppobpasca.php";

            // postForm puts the HTTP status after "##". If postForm failed it returns an empty
            // string, the split gives one element, hc stays empty, and the NOK branch is taken.
            String[] postRes = postForm(url, reqMessage).split("##");
            String msgRes = postRes[0];
            String hc = postRes.length > 1 ? postRes[1] : "";
            
            if (hc.equals("200")) {
                if (type.equalsIgnoreCase("INQUIRY")) {

                    result = buildInquiryResponse(msgRes, transID,phone, user, currentDate, product);

                } else if ( type.equalsIgnoreCase("PAYMENT")) {

                    result = buildPaymentResult(msgRes, transID, currentDate, product);

                }

            } else {

                jData.put("status", "NOK");
                jData.put("pesan", "Proses Gagal, Silahkan ulangi..");
                
                result                             = jData.toString();
            }

        } catch (Exception e){
            
            e.toString();
            
        }
        return result;
    }
    
    /**
     * Parses json anew on each call. Invalid JSON or a missing key prints the stack trace and
     * returns an empty string, which callers treat as absent.
     */
    private static String getJsonValue(String json, String key) {
        String output = "";
        try {
            JSONObject data = new JSONObject(json);
            output = data.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return output;
    }
    
    /**
     * Turns the gateway's inquiry JSON into the app's result JSON. NOK and PENDING both give
     * status NOK with the server message. Any other ACK gives status OK with bill fields, and also
     * starts an InquiryTask that posts the message. An exception returns NOK or OK depending on
     * how far the method got.
     */
    private String buildInquiryResponse(String result, String transID, String phone, String user, String currentDate, String provider){

        String output = "NOK";

        try{
            String ack, id,nama,daya,blth,lwbp,tagihan,adm,pesan,bayar,pesansms;
            ack = id = nama = daya = blth = lwbp = tagihan = adm = pesan = pesansms  = "";

            JSONObject extData = new JSONObject();
            ack             = getJsonValue(result, "ACK");
            
            if (ack.equals("NOK")) {
                pesan       = getJsonValue(result, "pesan");
                extData.put("status", "NOK");
                extData.put("pesan", pesan);
                output = "NOK";
            } else if (ack.equals("PENDING")) {
                pesan       = getJsonValue(result, "pesan");
                extData.put("status", "NOK");
                extData.put("pesan", pesan);
                output = "NOK";
            } else {
                id              = getJsonValue(result, "idpelanggan");
                nama            = getJsonValue(result, "namapelanggan");
                daya            = getJsonValue(result, "daya");
                blth            = getJsonValue(result, "bulan_thn");
                lwbp            = getJsonValue(result, "lwbp");
                tagihan         = getJsonValue(result, "jumlahtagihan");
                adm             = getJsonValue(result, "jumlahadm");
                bayar            = getJsonValue(result, "jumlahbayar");
                pesan          = getJsonValue(result, "pesan");
                
                pesansms        = "" + id + "; " + nama + "; " + daya + "; " + blth + "; "+ lwbp + "; "+ tagihan + "; "+ adm + "; "+ bayar;

                if (!ack.equals("NOK")){

                //sms message

                    if (ack.equals("OK")) {

                      // For an ACK of OK, the server's pesan is replaced with a bill text, and the
                      // product matched here adds power and meter lines.
                      if (provider.equalsIgnoreCase("pln")) {
                            pesan = "Tagihan "+provider + " anda : \n"
                                            + currentDate + "\n"
                                            + " Idpel: " + id + "\n"
                                            + " Nama: " + nama + "\n"
                                            + " Tarif/Daya: " + daya + "\n"
                                            + " BL/TH: " + blth + "\n"
                                            + " Stand meter " + lwbp + "\n"
                                            + " Tagihan : Rp. " + tagihan + "\n"
                                            + " Admin Bank : Rp. " + adm + "\n"
                                            + " Total : Rp. " + (bayar);
                        } else {
                            pesan = "Tagihan "+provider + " anda : \n"
                                            + currentDate + "\n"
                                            + " Idpel: " + id + "\n"
                                            + " Nama: " + nama + "\n"
                                            + " BL/TH: " + blth + "\n"
                                            + " Tagihan : Rp. " + tagihan + "\n"
                                            + " Admin Bank : Rp. " + adm + "\n"
                                            + " Total : Rp. " + (bayar);
                        }
                    }
                }
                
                // The task runs asynchronously and its outcome lands only in static PpobHelper
                // fields, so this method returns without waiting. phone is the empty string that
                // processTransaction passes.
                InquiryTask iT = new InquiryTask(this, "inquiry", transID, phone, id, provider, user, pesan);
                iT.execute(new Void[0]);

                output     = "OK";

                extData.put("status", "OK");
                extData.put("id", id);
                extData.put("nama", nama);
                extData.put("daya", daya);
                extData.put("blth", blth);
                extData.put("lwbp", lwbp);
                extData.put("tagihan", tagihan);
                extData.put("adm", adm);
                // admcetak is read from jumlahadmcetak, separately from adm, which comes from
                // jumlahadm.
                extData.put("admcetak", getJsonValue(result, "jumlahadmcetak"));
                extData.put("bayar", bayar);
                extData.put("ACK", ack);
                extData.put("pesan", pesan);
                extData.put("trxid", transID);
            }
            
            output = extData.toString();
        } catch (Exception e){
            e.toString();
        }
        return output;
    }
    
    /** The system property ppob.server (e.g. http://127.0.0.1:8080), when set, replaces scheme and host of url. */
    static String serverUrl(String url) {
        String server = System.getProperty("ppob.server", "");
        if (server.isEmpty()) {
            return url;
        }
        // Everything up to the first slash after the scheme is dropped, so the path and query are
        // appended to the property value unchanged. A url without a scheme is appended whole.
        return server + url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
    }

    /**
     * Formats the current time with the given SimpleDateFormat pattern in the default locale and
     * time zone.
     */
    public static String formatDate(String f) {
        Date dt               = new Date();
        SimpleDateFormat sdf  = new SimpleDateFormat(f);
        return sdf.format(dt);
    }
    
    /**
     * Posts params as a form body and returns the body lines, each ending in a carriage return,
     * followed by "##" and the status code. Any exception, including getInputStream on status 400
     * and above, returns an empty string with no status.
     */
    public static String postForm(String url, String params) {
        String result = "";
        DataOutputStream dataout = null;
        try {
            URL api = new URL(serverUrl(url));
            HttpURLConnection urlConn = (HttpURLConnection) api.openConnection();
            urlConn.setRequestMethod("POST");
            urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // params must be single-byte text, because writeBytes sends only the low byte of each
            // char while this length counts getBytes bytes.
            urlConn.setRequestProperty("Content-Length", "" + Integer.toString(params.getBytes().length));
            urlConn.setRequestProperty("Content-Language", "en-US");
            urlConn.setUseCaches(false);
            urlConn.setDoInput(true);
            urlConn.setDoOutput(true);

            dataout = new DataOutputStream(urlConn.getOutputStream());
            // Send request
            dataout.writeBytes(params);

            dataout.flush();
            dataout.close();

            // The status is read before the body and appended after "##" so that
            // processTransaction can split it off.
            String hc = String.valueOf(urlConn.getResponseCode());
            InputStream is = urlConn.getInputStream(); // Buffer the result into a string
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            StringBuffer sb = new StringBuffer();
            String line = null;
            while ((line = rd.readLine()) != null) {
                sb.append(line);
                sb.append('\r');
            }
            rd.close();

            result = sb.toString() + "##" + hc;
        } catch (Exception e) {
            e.toString();
        }
        return result;
    }
    
    /**
     * Static state shared between the helper and its tasks. Both tasks fill encryptedData and
     * responseData, and LogoutTask also sets sessionId and logoutResult.
     */
    public static String sessionId;
    
    public static String encryptedData;
    public static String responseData;
    public static String logoutResult;
    private static String aesIV = "";
    private static String aesKey = "";
    public static String logoutUrl = "";
    public static String insertUrl = "";
    private IvParameterSpec ivspec;
    private SecretKeySpec keyspec;
    
    /**
     * Sets the static key, IV and endpoint URLs, then builds the key and IV specs from their
     * bytes. AES needs a 16-, 24- or 32-byte key and CBC a 16-byte IV. If the cipher lookup fails,
     * cipher stays null and the first encrypt or decrypt throws.
     */
    public PpobHelper() {
        aesIV = "IV_PLACEHOLDER16"; 
        aesKey = "KEY_PLACEHOLDER1";
        logoutUrl = "http://android.paypoint.example/trxapp/dev_test/logout.php";
        insertUrl = "http://android.paypoint.example/trxapp/dev_test/pasca_insert.php";
        
        this.ivspec = new IvParameterSpec(aesIV.getBytes());
        this.keyspec = new SecretKeySpec(aesKey.getBytes(), "AES");
        try {
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Null or empty text throws a checked Exception, rethrown undeclared through SneakyThrows.
     * Since NoPadding accepts only whole 16-byte blocks, the text is first space-padded, and any
     * cipher error is rethrown with an [encrypt] prefix.
     */
    @SneakyThrows
    private byte[] encrypt(String text) {
        if (text == null || text.length() == 0) {
            throw new Exception("Empty string");
        }

        try {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.keyspec, this.ivspec);
            @SuppressWarnings("static-access")
            byte[] encrypted = cipher.doFinal(padWithSpaces(text).getBytes());
            return encrypted;
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }
    
    /**
     * Converts the hex text to bytes and decrypts with the same key and IV. Input that is not a
     * whole number of 16-byte blocks, or shorter than two hex digits, fails with a [decrypt]
     * message.
     */
    @SneakyThrows
    private byte[] decrypt(String code) {
        if (code == null || code.length() == 0) {
            throw new Exception("Empty string");
        }

        try {
            this.cipher.init(Cipher.DECRYPT_MODE, this.keyspec, this.ivspec);
            @SuppressWarnings("static-access")
            byte[] decrypted = cipher.doFinal(hexToBytes(code));
            return decrypted;
        } catch (Exception e) {
            throw new Exception("[decrypt] " + e.getMessage());
        }
    } 
    
    /**
     * Reads two hex digits per byte, so "0aff" gives {10, -1}. An odd trailing digit is ignored,
     * and a string shorter than two chars returns null.
     */
    private static byte[] hexToBytes(String str) {
        byte[] bytes = null;
        if (str != null && str.length() >= 2) {
            int len = str.length() / 2;
            bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
            }
        }
        return bytes;
    }
    
    /**
     * Appends 16 minus (byte length mod 16) spaces, so an exact multiple still gets a full block.
     * For example, 5 bytes get 11 spaces and 32 bytes get 16.
     */
    private static String padWithSpaces(String text) {
        int mod = text.getBytes().length % 16;
        int padlen = 16 - mod;
        for (int i = 0; i < padlen; i++) {
            text += " ";
        }
        return text;
    }
    
    /**
     * trim strips the padding spaces added at encryption, along with any leading or trailing
     * whitespace the original text had.
     */
    public final String decryptToString(String data) {
        return new String(this.decrypt(data)).trim();
    }
    
    /**
     * Overrides the shared trxId so that a PAYMENT reuses a known id. For INQUIRY the id is
     * replaced anyway inside processTransaction.
     */
    public final String processTransactionWithId(String typeTrx, String transId, String product, String partnerId, String user, String customerId) {
        trxId = transId;
        return processTransaction(typeTrx, product, partnerId, user, customerId);
    }
    
    /**
     * Any exception from building or showing the dialog is swallowed, so a context that cannot
     * host a dialog shows nothing.
     */
    public static void showAlert(Context c, String message) {
        try {
            new AlertDialog.Builder(c)
            .setTitle("PayPoint")
            .setMessage(message)
            .setNegativeButton("OK", null).show();
        } catch (Exception e) {
            e.toString();
        }     
    }
    
    /**
     * Checks connectivity before starting LogoutTask. When offline it only shows an alert, and
     * nothing is sent.
     */
    public final void startLogout(Context context, FragmentActivity activity, SharedPreferences sp, String pm) {
        if (this.isNetworkAvailable(activity)) {
            LogoutTask task = new LogoutTask(this, context, activity, sp, pm);
            task.execute(new Void[0]);
        } else {
            showAlert(context, "Maaf, Pastikan Koneksi Internet Anda UP");
        }
    }
    
    /**
     * Returns true only when there is an active network and it reports itself connected.
     */
    @SuppressWarnings("static-access")
    public static boolean isNetworkAvailable(FragmentActivity activity) {
        ConnectivityManager mgr = (ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = mgr.getActiveNetworkInfo();
    
        return (networkinfo != null && networkinfo.isConnected());
    }
    
    /**
     * Encrypts, then writes each byte as two lowercase hex digits, padding values below 0x10 with
     * a leading 0 (byte 0x0a gives "0a"). The result is twice as long as the ciphertext.
     */
    public final String encryptToHex(String value) {
        byte[] b = this.encrypt(value);

        if (b == null) {
            return null;
        }

        String hex = "";
        for (int i = 0, len = b.length; i < len; i++) {
            if ((b[i] & 0xff) < 0x10) {
                hex = hex + "0";
                hex = hex + Integer.toHexString(b[i] & 0xff);
            } else {
                hex = hex + Integer.toHexString(b[i] & 0xff);
            }
        }

        return hex;
    }
    

}
