// Part of the backend stand-in (see Backend.java): the backend's stored state, loaded from the seed.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Users, sessions, balances, mutations, tickets and bills. Callers hold the Store's lock (Backend does). */
final class Store {
    static final class User {
        String username, password, pin, vacc, group, partner, parent, name, address, birthplace, birthdate;
        String regid = "";
        long balance;
    }

    static final class Mutation {
        final String username, kind, description;
        final LocalDateTime time;
        final long amount;

        Mutation(String username, LocalDateTime time, long amount, String kind, String description) {
            this.username = username;
            this.time = time;
            this.amount = amount;
            this.kind = kind;
            this.description = description;
        }
    }

    /** A bill of PLN ("PLN"), a PDAM product (its code) or a postpaid product (its code). */
    static final class Bill {
        String product, idpel, name, period, daya, lwbp;
        long amount;
        boolean paid;
    }

    /** A bill found by an inquiry, kept under the inquiry's trxid until it is paid. */
    static final class Inquiry {
        final Bill bill;
        final long admin;
        final User payer;

        Inquiry(Bill bill, long admin, User payer) {
            this.bill = bill;
            this.admin = admin;
            this.payer = payer;
        }
    }

    static final class Ticket {
        String number, username, cs, title, status;
        LocalDateTime updated;
        final List<String[]> messages = new ArrayList<>();   // {author, text}, oldest first
    }

    final JSONObject seed;
    final Map<String, String> groups = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new HashMap<>();
    final List<Mutation> mutations = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final Map<String, Inquiry> inquiries = new HashMap<>();
    final List<Ticket> tickets = new ArrayList<>();
    /** Deposit tickets taken: username and day. */
    final List<Object[]> depositTickets = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final List<String> log = new ArrayList<>();

    private Store(JSONObject seed) {
        this.seed = seed;
    }

    static Store fromSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("classpath resource /seed.json not found");
            }
            Store store = new Store(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            store.load();
            return store;
        } catch (JSONException e) {
            throw new IOException("bad seed: " + e.getMessage(), e);
        }
    }

    private void load() throws JSONException {
        JSONObject groupNames = seed.getJSONObject("groups");
        for (String id : keys(groupNames)) {
            groups.put(id, groupNames.getString(id));
        }
        JSONArray list = seed.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            User user = new User();
            user.username = o.getString("username");
            user.password = o.getString("password");
            user.pin = o.getString("pin");
            user.vacc = o.getString("vacc");
            user.group = o.getString("group");
            user.balance = o.getLong("balance");
            user.partner = o.getString("partner");
            user.parent = o.getString("parent");
            user.name = o.getString("name");
            user.address = o.getString("address");
            user.birthplace = o.getString("birthplace");
            user.birthdate = o.getString("birthdate");
            users.add(user);
        }
        list = seed.getJSONArray("mutations");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            mutations.add(new Mutation(o.getString("user"), daysAgo(o.getInt("daysAgo")), o.getLong("amount"),
                    o.getString("kind"), o.getString("description")));
        }
        JSONObject pln = seed.getJSONObject("pln");
        addBills(pln.getJSONArray("bills"), "PLN");
        addBills(seed.getJSONObject("pdam").getJSONArray("bills"), null);
        addBills(seed.getJSONObject("pasca").getJSONArray("bills"), null);
        list = seed.getJSONArray("tickets");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            Ticket ticket = new Ticket();
            ticket.number = o.getString("notiket");
            ticket.username = o.getString("user");
            ticket.cs = o.getString("cs");
            ticket.title = o.getString("title");
            ticket.status = o.getString("status");
            ticket.updated = daysAgo(o.getInt("daysAgo"));
            ticket.messages.add(new String[] {ticket.username, o.getString("message")});
            JSONArray answers = o.getJSONArray("answers");
            for (int j = 0; j < answers.length(); j++) {
                ticket.messages.add(new String[] {answers.getJSONObject(j).getString("from"),
                        answers.getJSONObject(j).getString("text")});
            }
            tickets.add(ticket);
        }
    }

    private void addBills(JSONArray list, String product) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            Bill bill = new Bill();
            bill.product = product != null ? product : o.getString("product");
            bill.idpel = o.getString("idpel");
            bill.name = o.getString("name");
            bill.period = o.getString("period");
            bill.daya = o.optString("daya", "");
            bill.lwbp = o.optString("lwbp", "");
            bill.amount = o.getLong("amount");
            bill.paid = o.getBoolean("paid");
            bills.add(bill);
        }
    }

    static List<String> keys(JSONObject object) {
        List<String> names = new ArrayList<>();
        object.keys().forEachRemaining(names::add);
        return names;
    }

    private static LocalDateTime daysAgo(int days) {
        return LocalDate.now().minusDays(days).atTime(10, 0);
    }

    /** The user with this username (any case) or phone number, or null. */
    User user(String usernameOrPhone) {
        for (User user : users) {
            if (user.username.equalsIgnoreCase(usernameOrPhone) || user.vacc.equals(usernameOrPhone)) {
                return user;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User user : users) {
            if (user.vacc.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    User userByPartner(String partner) {
        for (User user : users) {
            if (user.partner.equals(partner)) {
                return user;
            }
        }
        return null;
    }

    /** The proposed username, or it with the lowest number appended that no account has yet. */
    String uniqueUsername(String proposed) {
        String base = proposed.trim().isEmpty() ? "USER" : proposed.trim();
        String name = base;
        for (int n = 2; user(name) != null; n++) {
            name = base + n;
        }
        return name;
    }

    /** The user of a valid session id, or null. */
    User session(String id) {
        return sessions.get(id);
    }

    String openSession(User user) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, user);
        return id;
    }

    /** Changes the balance by amount and records the movement. */
    void move(User user, long amount, String kind, String description) {
        user.balance += amount;
        mutations.add(new Mutation(user.username, LocalDateTime.now(), amount, kind, description));
    }

    /** What the user sent by transfer (amount + fee) since the given day. */
    long transferredSince(User user, LocalDate since) {
        long total = 0;
        for (Mutation mutation : mutations) {
            if (mutation.username.equals(user.username) && mutation.kind.equals("transfer")
                    && !mutation.time.toLocalDate().isBefore(since)) {
                total -= mutation.amount;
            }
        }
        return total;
    }

    Bill bill(String product, String idpel) {
        for (Bill bill : bills) {
            if (bill.product.equalsIgnoreCase(product) && bill.idpel.equals(idpel)) {
                return bill;
            }
        }
        return null;
    }

    /** The next number of a series (1, 2, ...). */
    int next(String series) {
        return counters.merge(series, 1, Integer::sum);
    }

    String nextReference() {
        return String.format("REF%s%04d", LocalDate.now().toString().replace("-", ""), next("reference"));
    }

    void log(String line) {
        String single = line.replaceAll("\\s*[\\r\\n]+\\s*", " / ").trim();
        synchronized (log) {
            log.add(single);
        }
        System.out.println(single);
    }

    List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** 1500000 → "1.500.000". */
    static String amount(long value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setGroupingSeparator('.');
        return new DecimalFormat("#,##0", symbols).format(value);
    }
}
