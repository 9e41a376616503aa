// Part of the backend stand-in (see Backend.java): login, sessions, push registration id, logout, registration
// and the profile endpoints.
package server;

import java.util.Map;

import org.json.JSONObject;

/**
 * Adds the account endpoints to Backend's shared route map and answers them from the shared Store:
 * login and session checks, push registration ids, logout, a pre-registration check, account
 * creation, and profile, password and PIN changes. Handlers read fields with optString, so a
 * missing field reads as an empty string. Each handler returns either a W reply (one encrypted
 * JSON body) or an F reply (encrypted values) built by Backend. Backend runs every handler while
 * holding the store's monitor, so the changes to users, sessions and the log here need no locking
 * of their own.
 */
final class Accounts {
    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    /**
     * Each path is put into a HashMap, so a path that another endpoint group has already
     * registered gets its handler replaced.
     */
    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/trxpay/reg_pay.php", this::regPay);
        routes.put("/trxapp/dev_test/logout.php", this::logout);
        routes.put("/trx/koordinator.php", this::coordinator);
        routes.put("/trx/registrasi.php", this::registration);
        routes.put("/trx/api_test/profile.php", this::profile);
        routes.put("/trx/api_test/profile_password.php", this::password);
        routes.put("/trx/api_test/profile_pin.php", this::pin);
    }

    /** W. tipe login, ceksession or regid. */
    private String regPay(JSONObject request) throws Exception {
        JSONObject reply = new JSONObject();
        String type = request.optString("tipe");
        // Only the login branch checks credentials: the username is trimmed but the password is
        // compared exactly, and a failed login still carries an empty SESSIONID field.
        if (type.equals("login")) {
            Store.User user = store.user(request.optString("uname").trim());
            if (user == null || !user.password.equals(request.optString("passwd"))) {
                reply.put("ACK", "NOK").put("PESAN", "Maaf, Username atau Password salah").put("SESSIONID", "");
            } else {
                // The push id is stored before the session opens; an empty REGID leaves the user's
                // old id in place.
                storeRegid(user, request.optString("REGID"));
                reply.put("ACK", "OK").put("PESAN", "Selamat datang, " + user.name).put("SESSIONID", store.openSession(user));
            }
        } else if (type.equals("ceksession")) {
            reply.put("ACK", store.session(request.optString("sessionid")) != null ? "OK" : "NOK");
        } else if (type.equals("regid") && !request.optString("regid").isEmpty()) {
            Store.User user = store.session(request.optString("sessionid"));
            // An unknown session gives a null user here; storeRegid then only logs the id under
            // "-", and the reply is still OK.
            storeRegid(user, request.optString("regid"));
            reply.put("ACK", "OK");
        } else {
            reply.put("ACK", "NOK").put("PESAN", "Permintaan tidak dikenal");
        }
        return Backend.w(reply);
    }

    /**
     * Does nothing for an empty id; a null user is allowed and gets only the log line.
     */
    private void storeRegid(Store.User user, String regid) {
        if (!regid.isEmpty()) {
            if (user != null) {
                user.regid = regid;
            }
            store.log("REGID " + (user != null ? user.username : "-") + " " + regid);
        }
    }

    /** F {data}: any named session is ended (an expired one too, so the app can log out); no session id → NOK. */
    private String logout(JSONObject request) throws Exception {
        String id = request.optString("sesid");
        store.sessions.remove(id);
        // The reply depends only on whether an id was sent, not on whether a session was removed.
        return Backend.f("data", id.isEmpty() ? "NOK" : "OK");
    }

    /** F: checks the coordinator and the new user's phone, proposes a free username. */
    private String coordinator(JSONObject request) throws Exception {
        Store.User coordinator = store.user(request.optString("koordinator").trim());
        // status_nomer is NO_NOK when the phone already belongs to a user; an unknown coordinator
        // gives an empty group and partner rather than an error.
        boolean registered = store.userByPhone(request.optString("vacc").trim()) != null;
        return Backend.f("status_nomer", registered ? "NO_NOK" : "NO_OK",
                "idgroup", coordinator != null ? coordinator.group : "",
                "idpartner", coordinator != null ? coordinator.partner : "",
                "username", store.uniqueUsername(request.optString("username")));
    }

    /** Creates the account; refused with an HTTP error. The credentials go to the log as the SMS would. */
    private String registration(JSONObject request) throws Exception {
        String phone = request.optString("virtualacc").trim();
        String password = request.optString("password_");
        String pin = request.optString("pin_").trim();
        // Phone and PIN are trimmed before the emptiness check but the password is not, so a
        // password made only of spaces is accepted.
        if (phone.isEmpty() || password.isEmpty() || pin.isEmpty()) {
            throw new Backend.Refused(400, "incomplete");
        }
        if (store.userByPhone(phone) != null) {
            throw new Backend.Refused(409, "phone already registered");
        }
        Store.User user = new Store.User();
        // Without a coordinator (an empty value or the literal NULL), the user gets group 4 and no
        // parent.
        user.group = "4";
        user.parent = "";
        String coordinatorKey = request.optString("koordinator").trim();
        if (!coordinatorKey.isEmpty() && !coordinatorKey.equals("NULL")) {
            Store.User coordinator = store.user(coordinatorKey);
            if (coordinator == null || !coordinator.pin.equals(request.optString("pinkoor").trim())) {
                throw new Backend.Refused(403, "unknown coordinator or wrong coordinator PIN");
            }
            String group = request.optString("idgroup");
            // A group id that has no entry in store.groups falls back to 4.
            user.group = store.groups.containsKey(group) ? group : "4";
            user.parent = coordinator.username;
        }
        user.username = store.uniqueUsername(request.optString("username"));
        user.password = password;
        // Numeric PINs of one to three digits are zero-padded to four, e.g. 7 becomes 0007 and 42
        // becomes 0042; longer PINs or PINs with other characters are kept as sent.
        user.pin = pin.matches("\\d{1,3}") ? String.format("%04d", Integer.parseInt(pin)) : pin;
        user.vacc = phone;
        // The partner id follows the user count: with 5 users it is P006, and if P006 is taken a 0
        // is appended (P0060, P00600, …) until no user has it.
        user.partner = String.format("P%03d", store.users.size() + 1);
        while (store.userByPartner(user.partner) != null) {
            user.partner = user.partner + "0";
        }
        user.name = request.optString("namapartner");
        user.address = request.optString("alamat");
        user.birthplace = request.optString("tempatlahir");
        user.birthdate = request.optString("tanggallahir");
        store.users.add(user);
        // A missing msisdn defaults to the phone, and a blank one is replaced by the phone below.
        String msisdn = request.optString("msisdn", phone).trim();
        store.log("SMS to " + (msisdn.isEmpty() ? phone : msisdn) + ": Registrasi berhasil. username=" + user.username
                + " password=" + user.password + " pin=" + user.pin);
        // The username returned is the one uniqueUsername chose, which may differ from the one
        // requested.
        return Backend.w(new JSONObject().put("ACK", "OK").put("PESAN", "Registrasi berhasil").put("username", user.username));
    }

    /** F {token, username, vacc, group (name), alamat, tglahir}. */
    private String profile(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        // A session id that store.session does not resolve gives token CLOSED and every other
        // field empty.
        if (user == null) {
            return Backend.f("token", Backend.token(null), "username", "", "vacc", "", "group", "", "alamat", "", "tglahir", "");
        }
        // The group is shown by its name from store.groups, or as the raw id when that map has no
        // entry for it.
        return Backend.f("token", "OPEN", "username", user.username, "vacc", user.vacc,
                "group", store.groups.getOrDefault(user.group, user.group), "alamat", user.address, "tglahir", user.birthdate);
    }

    /** F {token, data, pesan}: the old password must match, the new one is stored. */
    private String password(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        String newPassword = request.optString("passwordbaru");
        if (user == null) {
            return Backend.f("token", Backend.token(null), "data", "NOK", "pesan", "");
        }
        // Checks run in the order session, old password, new password, so a wrong old password is
        // reported before an empty new one.
        if (!user.password.equals(request.optString("passwordlama"))) {
            return Backend.f("token", "OPEN", "data", "NOK", "pesan", "Maaf, Password lama Anda salah");
        }
        // The new password is trimmed only for this blank check; it is stored exactly as sent.
        if (newPassword.trim().isEmpty()) {
            return Backend.f("token", "OPEN", "data", "NOK", "pesan", "Maaf, Password baru tidak boleh kosong");
        }
        user.password = newPassword;
        return Backend.f("token", "OPEN", "data", "OK", "pesan", "Password berhasil diubah, silahkan login kembali");
    }

    /** F {token, data, pesan}: the old PIN must match, the new one is stored. */
    private String pin(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        // Old and new PINs are trimmed, and the new one is stored without the four-digit padding
        // that registration applies.
        String newPin = request.optString("pinbaru").trim();
        if (user == null) {
            return Backend.f("token", Backend.token(null), "data", "NOK", "pesan", "");
        }
        if (!user.pin.equals(request.optString("pinlama").trim())) {
            return Backend.f("token", "OPEN", "data", "NOK", "pesan", "Maaf, PIN lama Anda salah");
        }
        if (newPin.isEmpty()) {
            return Backend.f("token", "OPEN", "data", "NOK", "pesan", "Maaf, PIN baru tidak boleh kosong");
        }
        user.pin = newPin;
        return Backend.f("token", "OPEN", "data", "OK", "pesan", "PIN berhasil diubah, silahkan login kembali");
    }
}
