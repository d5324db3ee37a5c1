/*
 * Shows the user's saved skins as a list of thumbnails and names, read from a local SQLite table.
 * onCreateView inflates the layout and calls show(), which reads the distinct saved indexes into
 * fav_array and sets favCount. It then maps each index through the paired skinNames and imageId
 * arrays to build the adapter's rows. A banner ad is loaded into the same layout. Tapping a row
 * opens FragmentSkins with that row's stored index; because fav_array keeps the row order, list
 * position and saved index stay in step.
 */
package com.quarevel.skinsgames.fweruiga;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.quarevel.skinsgames.R;
import com.quarevel.skinsgames.daptera.AdapterView;
import com.quarevel.skinsgames.terdba.MySQLiteOpenHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The list adapter type is imported from the app's own package under the name AdapterView, which
 * hides android.widget.AdapterView. That is why the click listener below spells the framework type
 * out in full.
 */
public class FragmentFavour extends Fragment {
	/**
	 * Shared handle that show() reassigns on every call and closes before returning, so it is not
	 * usable outside show().
	 */
	SQLiteDatabase db;
	/**
	 * Kept as a field only so onCreateView can load a request into it; it is looked up again on
	 * every view creation.
	 */
	private AdView mAdView;

	/**
	 * Display names indexed by the value stored in the Favourites table. Entry k here must name
	 * the image at entry k of imageId, because both arrays are read with the same index.
	 * Reordering or inserting into one array without the other would pair names with the wrong
	 * pictures and shift every saved favourite.
	 */
	final String[] skinNames = {"Agent 47", "Alcatraz", "Alex Mercer", "Alimet", "Altair", "Angels Of Death", "Angry Bird", "Animal Crossing Villager", "Anti Luigi", "Ares", "Arkham Knight", "Axe", "Baby Mario Girl", "Balloon Boy", "Banjo", "Baolan Yoshi", "Barbarian King", "Batman", "Battlefield", "Bill", "Bits Mario", "Black Spartan", "Black Templar", "Block Mario", "Blue Sheep Mario", "Blue Wizard", "Bonnie", "Booker Dewitt", "Bowser", "Bowser Jr", "Brendan", "Brother Of The Wolf", "Bullet Bill", "Buzzy Beetle", "Caitlyn", "Call Of Duty", "Captain Falcon", "Captain Toad", "Cat Mario Skin", "Charadreemurr", "Cheep Cheep", "Chef Mario", "Chell", "Cloud Strife", "Cole Phelps", "Commando", "Connor Kenway", "Cool Mario", "Counter Terrorist", "Crash Bandicoot", "Crysis", "Ctrelok", "Cyborg Ninja", "Daisy Princess", "Dallas", "Dark Mario", "Dayz Survivor", "Dead Space 2", "Dead Space 3", "Dead Space", "Demon Jester", "Diddy Kong", "Disciple Of Dsparil", "Donkey Kong 2", "Donkey Kong", "Doom Guy", "Dormin Doomforge", "Dovahkiin", "Dragonoid", "Dry Bowser", "Duke Nukem", "Dwarven Armor", "Ellegaard", "Ellie", "Eva Armour", "Ezio", "Ezio Auditore", "Faraam Armour", "Far Cry 3", "Feral Chaos", "Fighting Koopa", "Fire Mario", "Flappy Bird", "Foka Mario", "Fox Mccloud", "Foxy", "Francis", "Franklin Gta 5", "Freddy Fazbear", "Gangplank", "Garen", "Garrett", "Ghost", "Giovanni", "Glados", "Gold Mario", "Goomba 2", "Gordon Freeman", "Green Mario", "Gta San Andreas", "Halo 4", "Hanzo Cyberninja", "Harmonie The Princess In Mario", "Helio1208 Mario Girl", "Homemade Assassin", "Hoxton", "Hunter", "Ice Luigi", "Ice Mario", "Invoker", "Ironmasongaming Mario Suit", "Isaac Clarke", "James Raynor", "Jesse", "Jigglypuff", "Jinx", "Joel", "Joker", "Kairi", "Kalistar", "Kamyhu3m", "Kirby", "Kolyamc", "Koopa", "Kratos", "Lady Assassin", "Lakitu", "Lara Croft", "Legion Assassin", "Le Koopa", "Lich King", "Link", "Little Mac", "Louis", "Lucas", "Luigi 2", "Luigi", "Luigi Cat", "Luigi Darer", "Luigi Gamer", "Luigi Girl", "Luigi Mika", "Mangle Girl", "Mario 2", "Mario 3", "Mario 4", "Mario 5", "Mario", "Mario Boy", "Mario Brothers War", "Mario Do Carrossel", "Mario Domizombie", "Mario Exe", "Mario Gato", "Mario Girl", "Mario Girl Edit", "Mario I", "Mario Iconix", "Mario Jake", "Mario Koopa", "Mario Maker", "Mario Pants", "Mario Series Flower", "Mario Ssj Paa", "Mario Trapteam", "Mario War", "Mario Wlad", "Master Chief", "Maxwell", "Megaman2", "Mega Man", "Metall Mario", "Mewtwo", "Micksgaming", "Mike Schmidt", "Military Mario", "Minecraft", "Minion", "Modern Warfare 2 Ranger", "Mordecai", "Nathan Drake", "Neighbor", "Ness", "Niko Bellic", "Odst Halo", "Orc", "Oscar", "Overwatch Elite", "Pac Man", "Payday Dallas", "Peach The Princess In Mario", "Phantom Mangle", "Pink Yoshi", "Piranha Plant Boy", "Plague Doctor", "Plants Vs Zombies", "Popo", "Portal 2 Atlas", "Portal Companion Droid", "Princess Lily", "Princess Peach 2", "Princess Peach", "Princess Rosalina 2", "Princess Rosalina", "Princess Zelda", "Protoss Zealot", "Psycho", "Purple Guy", "Purple Mario", "Refugee From Asylum", "Retro Mario", "Rochi", "Ryu", "Sab Zero", "Sadow Mario", "Salvador", "Sam And Max", "Samp", "Samus", "Sanc Skeleton", "Scorpion", "Senior Sidison Mario", "Shadow The Hedgehog", "Shy - Guy - Mario Bros 2", "Shy Guy", "Sister Of The Fox", "Sky Mario", "Skyrim", "Sly Cooper", "Sonic The Hedgehog", "Space Marine", "Space Marines Ultramarine", "Spark", "Spider Man", "Spring Bonnie", "Springtrap", "Springtrapguy", "Spyro", "Stalker", "Starcraft Scv", "Stealth Armor", "Steampunk Mario", "Subject Delta", "Sub Zero", "Super Luigi Maker", "Super Mario 64 Goomba", "Super Mario", "Super Mario Galaxy", "Super Mario Series Dr", "Super Wario Odessy", "Sven", "Tails", "Teemo", "Terran Marine", "Tetris", "Tf2 Demoman", "Tf2 Engineer", "Tf2 Heavy", "Tf2 Medic", "Tf2 Pyro", "Tf2 Red Spy", "Tf2 Scout", "Tf2 Sniper", "Tf2 Soldier", "The Kid", "The Puppet", "Toad", "Toad Green", "Toad Mario", "Toy Bonnie", "Toy Chica", "Tyler", "Undertoad Luigi", "Vaas Montenegro", "Wally", "Waluigi 2", "Waluigi", "Warhammer 40k", "Wario", "Werewolf", "William", "Windranger", "X Mario", "Yoshi", "Yoshi Baby Mario", "Zangief", "Zer0", "Zero", "Zoey", "Zombie Luigi", "Ana Overwatch", "Ana Overwatch v2", "Bastion Overwatch", "Doomfist Overwatch", "D Va Overwatch", "Genji Overwatch", "Genji Overwatch v2", "Hanzo Overwatch", "Junkrat Overwatch", "Lucio Overwatch", "McCree Overwatch", "Mei Overwatch", "Mercy Overwatch", "Mercy Overwatch v2", "Orisa Overwatch", "Pharah Overwatch", "Reaper Overwatch", "Reinhardt Overwatch", "Roadhog Overwatch", "Soldier 76 Overwatch", "Sombra Overwatch", "Symmetra Overwatch", "Torbjorn Overwatch", "Tracer Overwatch", "Widowmaker Overwatch", "Winston Overwatch", "Zarya Overwatch", "Zenyatta Overwatch"};
	/**
	 * Drawable resource ids in the same order as skinNames. A stored index picks a name and an
	 * image from the same position, so both arrays must keep matching order and length.
	 */
	final int[] imageId = {R.drawable.agent47a, R.drawable.alcatraza, R.drawable.alexmercera, R.drawable.alimeta, R.drawable.altaira, R.drawable.angelsofdeatha, R.drawable.angrybirda, R.drawable.animalcrossingvillagera, R.drawable.antiluigia, R.drawable.aresa, R.drawable.arkhamknighta, R.drawable.axea, R.drawable.babymariogirla, R.drawable.balloonboya, R.drawable.banjoa, R.drawable.baolanyoshia, R.drawable.barbariankinga, R.drawable.batmana, R.drawable.battlefielda, R.drawable.billa, R.drawable.bitsmarioa, R.drawable.blackspartana, R.drawable.blacktemplara, R.drawable.blockmarioa, R.drawable.bluesheepmarioa, R.drawable.bluewizarda, R.drawable.bonniea, R.drawable.bookerdewitta, R.drawable.bowsera, R.drawable.bowserjra, R.drawable.brendana, R.drawable.brotherofthewolfa, R.drawable.bulletbilla, R.drawable.buzzybeetlea, R.drawable.caitlyna, R.drawable.callofdutya, R.drawable.captainfalcona, R.drawable.captaintoada, R.drawable.catmarioskina, R.drawable.charadreemurra, R.drawable.cheepcheepa, R.drawable.chefmarioa, R.drawable.chella, R.drawable.cloudstrifea, R.drawable.colephelpsa, R.drawable.commandoa, R.drawable.connorkenwaya, R.drawable.coolmarioa, R.drawable.counterterrorista, R.drawable.crashbandicoota, R.drawable.crysisa, R.drawable.ctreloka, R.drawable.cyborgninjaa, R.drawable.daisyprincessa, R.drawable.dallasa, R.drawable.darkmarioa, R.drawable.dayzsurvivora, R.drawable.deadspace2a, R.drawable.deadspace3a, R.drawable.deadspacea, R.drawable.demonjestera, R.drawable.diddykonga, R.drawable.discipleofdsparila, R.drawable.donkeykong2a, R.drawable.donkeykonga, R.drawable.doomguya, R.drawable.dormindoomforgea, R.drawable.dovahkiina, R.drawable.dragonoida, R.drawable.drybowsera, R.drawable.dukenukema, R.drawable.dwarvenarmora, R.drawable.ellegaarda, R.drawable.elliea, R.drawable.evaarmoura, R.drawable.ezioa, R.drawable.ezioauditorea, R.drawable.faraamarmoura, R.drawable.farcry3a, R.drawable.feralchaosa, R.drawable.fightingkoopaa, R.drawable.firemarioa, R.drawable.flappybirda, R.drawable.fokamarioa, R.drawable.foxmcclouda, R.drawable.foxya, R.drawable.francisa, R.drawable.franklingta5a, R.drawable.freddyfazbeara, R.drawable.gangplanka, R.drawable.garena, R.drawable.garretta, R.drawable.ghosta, R.drawable.giovannia, R.drawable.gladosa, R.drawable.goldmarioa, R.drawable.goomba2a, R.drawable.gordonfreemana, R.drawable.greenmarioa, R.drawable.gtasanandreasa, R.drawable.halo4a, R.drawable.hanzocyberninjaa, R.drawable.harmonietheprincessinmarioa, R.drawable.helio1208mariogirla, R.drawable.homemadeassassina, R.drawable.hoxtona, R.drawable.huntera, R.drawable.iceluigia, R.drawable.icemarioa, R.drawable.invokera, R.drawable.ironmasongamingmariosuita, R.drawable.isaacclarkea, R.drawable.jamesraynora, R.drawable.jessea, R.drawable.jigglypuffa, R.drawable.jinxa, R.drawable.joela, R.drawable.jokera, R.drawable.kairia, R.drawable.kalistara, R.drawable.kamyhu3ma, R.drawable.kirbya, R.drawable.kolyamca, R.drawable.koopaa, R.drawable.kratosa, R.drawable.ladyassassina, R.drawable.lakitua, R.drawable.laracrofta, R.drawable.legionassassina, R.drawable.lekoopaa, R.drawable.lichkinga, R.drawable.linka, R.drawable.littlemaca, R.drawable.louisa, R.drawable.lucasa, R.drawable.luigi2a, R.drawable.luigia, R.drawable.luigicata, R.drawable.luigidarera, R.drawable.luigigamera, R.drawable.luigigirla, R.drawable.luigimikaa, R.drawable.manglegirla, R.drawable.mario2a, R.drawable.mario3a, R.drawable.mario4a, R.drawable.mario5a, R.drawable.marioa, R.drawable.marioboya, R.drawable.mariobrotherswara, R.drawable.mariodocarrossela, R.drawable.mariodomizombiea, R.drawable.marioexea, R.drawable.mariogatoa, R.drawable.mariogirla, R.drawable.mariogirledita, R.drawable.marioia, R.drawable.marioiconixa, R.drawable.mariojakea, R.drawable.mariokoopaa, R.drawable.mariomakera, R.drawable.mariopantsa, R.drawable.marioseriesflowera, R.drawable.mariossjpaaa, R.drawable.mariotrapteama, R.drawable.mariowara, R.drawable.mariowlada, R.drawable.masterchiefa, R.drawable.maxwella, R.drawable.megaman2a, R.drawable.megamana, R.drawable.metallmarioa, R.drawable.mewtwoa, R.drawable.micksgaminga, R.drawable.mikeschmidta, R.drawable.militarymarioa, R.drawable.minecrafta, R.drawable.miniona, R.drawable.modernwarfare2rangera, R.drawable.mordecaia, R.drawable.nathandrakea, R.drawable.neighbora, R.drawable.nessa, R.drawable.nikobellica, R.drawable.odsthaloa, R.drawable.orca, R.drawable.oscara, R.drawable.overwatchelitea, R.drawable.pacmana, R.drawable.paydaydallasa, R.drawable.peachtheprincessinmarioa, R.drawable.phantommanglea, R.drawable.pinkyoshia, R.drawable.piranhaplantboya, R.drawable.plaguedoctora, R.drawable.plantsvszombiesa, R.drawable.popoa, R.drawable.portal2atlasa, R.drawable.portalcompaniondroida, R.drawable.princesslilya, R.drawable.princesspeach2a, R.drawable.princesspeacha, R.drawable.princessrosalina2a, R.drawable.princessrosalinaa, R.drawable.princesszeldaa, R.drawable.protosszealota, R.drawable.psychoa, R.drawable.purpleguya, R.drawable.purplemarioa, R.drawable.refugeefromasyluma, R.drawable.retromarioa, R.drawable.rochia, R.drawable.ryua, R.drawable.sabzeroa, R.drawable.sadowmarioa, R.drawable.salvadora, R.drawable.samandmaxa, R.drawable.sampa, R.drawable.samusa, R.drawable.sancskeletona, R.drawable.scorpiona, R.drawable.seniorsidisonmarioa, R.drawable.shadowthehedgehoga, R.drawable.shyguymariobros2a, R.drawable.shyguya, R.drawable.sisterofthefoxa, R.drawable.skymarioa, R.drawable.skyrima, R.drawable.slycoopera, R.drawable.sonicthehedgehoga, R.drawable.spacemarinea, R.drawable.spacemarinesultramarinea, R.drawable.sparka, R.drawable.spidermana, R.drawable.springbonniea, R.drawable.springtrapa, R.drawable.springtrapguya, R.drawable.spyroa, R.drawable.stalkera, R.drawable.starcraftscva, R.drawable.stealtharmora, R.drawable.steampunkmarioa, R.drawable.subjectdeltaa, R.drawable.subzeroa, R.drawable.superluigimakera, R.drawable.supermario64goombaa, R.drawable.supermarioa, R.drawable.supermariogalaxya, R.drawable.supermarioseriesdra, R.drawable.superwarioodessya, R.drawable.svena, R.drawable.tailsa, R.drawable.teemoa, R.drawable.terranmarinea, R.drawable.tetrisa, R.drawable.tf2demomana, R.drawable.tf2engineera, R.drawable.tf2heavya, R.drawable.tf2medica, R.drawable.tf2pyroa, R.drawable.tf2redspya, R.drawable.tf2scouta, R.drawable.tf2snipera, R.drawable.tf2soldiera, R.drawable.thekida, R.drawable.thepuppeta, R.drawable.toada, R.drawable.toadgreena, R.drawable.toadmarioa, R.drawable.toybonniea, R.drawable.toychicaa, R.drawable.tylera, R.drawable.undertoadluigia, R.drawable.vaasmontenegroa, R.drawable.wallya, R.drawable.waluigi2a, R.drawable.waluigia, R.drawable.warhammer40ka, R.drawable.warioa, R.drawable.werewolfa, R.drawable.williama, R.drawable.windrangera, R.drawable.xmarioa, R.drawable.yoshia, R.drawable.yoshibabymarioa, R.drawable.zangiefa, R.drawable.zer0a, R.drawable.zeroa, R.drawable.zoeya, R.drawable.zombieluigia, R.drawable.anaoverwatchaaa, R.drawable.anaoverwatchv2aaa, R.drawable.bastionoverwatchaaa, R.drawable.doomfistoverwatchaaa, R.drawable.dvaoverwatchaaa, R.drawable.genjioverwatchaaa, R.drawable.genjioverwatchv2aaa, R.drawable.hanzooverwatchaaa, R.drawable.junkratoverwatchaaa, R.drawable.luciooverwatchaaa, R.drawable.mccreeoverwatchaaa, R.drawable.meioverwatchaaa, R.drawable.mercyoverwatchaaa, R.drawable.mercyoverwatchv2aaa, R.drawable.orisaoverwatchaaa, R.drawable.pharahoverwatchaaa, R.drawable.reaperoverwatchaaa, R.drawable.reinhardtoverwatchaaa, R.drawable.roadhogoverwatchaaa, R.drawable.soldier76overwatchaaa, R.drawable.sombraoverwatchaaa, R.drawable.symmetraoverwatchaaa, R.drawable.torbjornoverwatchaaa, R.drawable.traceroverwatchaaa, R.drawable.widowmakeroverwatchaaa, R.drawable.winstonoverwatchaaa, R.drawable.zaryaoverwatchaaa, R.drawable.zenyattaoverwatchaaa};


	/**
	 * Holds the distinct imageindex values in query order, and only the first `favCount` slots are
	 * meaningful. show() writes one slot per distinct row; there are at most as many distinct
	 * indexes as skins in the catalogue.
	 */
	int fav_array[] = new int[skinNames.length];
	/**
	 * Starts at 0 and is overwritten by each call to show(). When the view is rebuilt, slots past
	 * the new count may still hold older indexes, but they are never read because every loop stops
	 * at favCount.
	 */
	int favCount = 0;

	/**
	 * Can run more than once in the fragment's life, for example when it returns from the back
	 * stack. Each run re-queries the table, so favourites saved elsewhere in the meantime appear
	 * then.
	 */
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_favourite_view, container, false);
		// Logs a fixed marker at error level under tag "a". It has no effect on the list, and the
		// same holds for the other Log.e calls here.
		Log.e("a", "1");
		// Must run before the arrays below are sized, because it sets `favCount` and fills
		// fav_array.
		show();
		Log.e("a", "2");
		// Sized to the number of favourites. With favCount == 0 both arrays are empty and the list
		// shows no rows.
		String[] itemsNames =new String[favCount];
		int[] itemsImages=new int[favCount];
		// Worked example: the table holds imageindex rows 5, 5 and 17, so show() leaves fav_array
		// starting {5, 17} with favCount 2. The rows become "Angels Of Death" and "Batman", with
		// their matching drawables.
		for(int i=0; i< favCount; i++){
			Log.e("a", "3");
			// A stored index outside the arrays' range would throw here, so the table must only
			// ever hold positions that exist in skinNames.
			itemsNames[i]=skinNames[fav_array[i]];
			itemsImages[i]=imageId[fav_array[i]];
		}

		Log.e("a", "4");
		//adapter -> listView
		AdapterView adapter = new AdapterView(getActivity(),itemsNames, itemsImages);
		// Found by id in the view inflated above, so it exists only after inflation.
		final ListView listView = v.findViewById(R.id.fav_list);
		listView.setAdapter(adapter);
		// Look up the AdView as a resource and load a request.
		mAdView = v.findViewById(R.id.malban4b);
		// A default request with no extra targeting set on the builder.
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);


		// Row positions follow the order in which show() filled fav_array, so a position can be
		// turned back into a skin index without looking at the adapter.
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// With the example above, tapping position 1 passes 17 under the key "imageIndex",
				// which FragmentSkins receives through its arguments bundle.
				bundle.putInt("imageIndex", fav_array[position]);
				// A new instance is made on each tap, and its arguments are set before the
				// transaction so they are there when it is created.
				Fragment fragobj = new FragmentSkins();
				fragobj.setArguments(bundle);
				// Uses the manager this fragment is attached to, so the new fragment goes into the
				// same container hierarchy.
				FragmentManager fragmentManager = getFragmentManager();
				// The transaction uses add, not replace, so FragmentSkins is placed on top in
				// R.id.frame and this list stays underneath. The back-stack entry is named with
				// the R.string.PrPol text, so pressing back removes the added fragment and shows
				// this list again.
				fragmentManager.beginTransaction().addToBackStack(getResources().getString(R.string.PrPol)).add(R.id.frame, fragobj).commit();
			}
		});

		// Returns the inflated view, which now carries the adapter, the loaded ad and the click
		// listener.
		return v;

	}

	/**
	 * Loads the distinct favourite indexes into fav_array and sets `favCount` to their count. It
	 * shows a toast when there is nothing to show. Each call opens and closes its own database
	 * handle.
	 */
	public void show() {

		// Built from the hosting activity, so show() needs the fragment to be attached when it is
		// called, as it is during onCreateView.
		MySQLiteOpenHelper helper = new MySQLiteOpenHelper(getActivity());

		// Read-only access is enough, because show() only runs a SELECT.
		db = helper.getReadableDatabase();
		// DISTINCT makes a skin saved more than once appear in the list only once. Without ORDER
		// BY, rows come back in whatever order SQLite returns them. The null selection arguments
		// mean the query has no bound parameters.
		Cursor c = db.rawQuery("SELECT DISTINCT imageindex from Favourites", null);

		// Counts rows written so far. It is also the next free slot, so after the loop it equals
		// the number of distinct indexes read.
		int i = 0;
		if (c != null) {

			// moveToFirst is false for an empty result, so no slot is written and `favCount` ends
			// at 0.
			if (c.moveToFirst()) {
				do {
					// Column 0 is imageindex, the only column selected, and it is read as an int
					// index into the skin arrays.
					fav_array[i] = c.getInt(0);
					i++;
				} while (c.moveToNext());
			} else {
				Toast.makeText(getActivity(), R.string.nothing_added, Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(getActivity(), R.string.nothing_added2, Toast.LENGTH_SHORT).show();
		}
		// Set on every path, including the empty and null-cursor branches where i is still 0, so
		// onCreateView never sees a count left from an earlier call.
		favCount = i;
		// Closed after the count is recorded, because the loop has already copied every needed
		// value out of the cursor into fav_array.
		c.close();
		// Closes the handle opened at the start of this call. The next show() opens a fresh one
		// through a new helper.
		db.close();
	}
}
