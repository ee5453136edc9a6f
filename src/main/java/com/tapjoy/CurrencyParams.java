/*
 * Loads the list of server currency ids, saved as a JSON array string under the key
 * "server_currency_ids", through the static b_3 of com.google.firebase.perf.logging.b, which is
 * read only after that class has been constructed with the context. All the work happens in the
 * constructor, and a null context leaves the defaults in place.
 */
package com.tapjoy;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"UnusedDeclaration","PMD.UnusedImports","PMD.LongVariable"})
public final class CurrencyParams
{
	public Context context;
	@SuppressWarnings({"unused", "FieldCanBeLocal"})
	public boolean selfManaged = false;
	@SuppressWarnings({"unused", "FieldCanBeLocal", "MismatchedQueryAndUpdateOfCollection"})
	private HashMap<String,String> virtualCurrencyMap = new HashMap<>();
	@SuppressWarnings({"unused", "FieldCanBeLocal"})
	private HashMap<String, String> purchaseMap = new HashMap<>();
	public ArrayList currencyIds = new ArrayList();
	@SuppressWarnings({"unused", "FieldCanBeLocal"})
	public int selectedIndex = -1;

	public CurrencyParams(Context context) {
		if (context != null && this.context == null) {
			this.context = context;
		}

		// load the stored server currency id list
		if (this.context != null) {
			new com.google.firebase.perf.logging.b(this.context);
			if (com.google.firebase.perf.logging.b.b_3.contains("server_currency_ids")) {
				String currencyIdsString = com.google.firebase.perf.logging.b.b_3.getString("server_currency_ids", "[]");
				ArrayList<String> currencyIdsArrayList = new ArrayList<>();

				try {
					JSONArray jsonArray = new JSONArray(currencyIdsString);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						String currencyId = jsonObject.optString("currency_id");
						String currencyType = jsonObject.optString("currency_type");
						// This is overwritten on each entry, so the last entry decides: for
						// [{"currency_type":"self_managed"},{"currency_id":"x"}] it ends false,
						// since optString gives an empty string for a missing key.
						this.selfManaged = currencyType.equals("self_managed");
						currencyIdsArrayList.add(currencyId);
					}
				}
				catch (JSONException e) {
					com.bumptech.glide.e.k0("CurrencyParams", "Failed to parse currency id list");
				}

				// A JSON error keeps the ids parsed before it, and an empty result leaves the
				// default empty list.
				if (!currencyIdsArrayList.isEmpty()) {
					this.currencyIds = currencyIdsArrayList;
				}
			}
		}
	}


}
