/*
 * Shows one skin from a fixed catalogue, picked by the "imageIndex" argument, with its name, a
 * preview image and a banner ad, and lets the user save that skin as a PNG file or add it to
 * favourites. Three parallel arrays hold the catalogue: preview drawables, the drawables written
 * on download, and display names, each read at the same index. onCreateView reads the index, fills
 * the views and attaches two button handlers. The download handler decodes a drawable and writes
 * it into a folder on external storage, and the favourite handler calls insert, which adds the
 * index as a row in a local SQLite table. Write access to storage is requested when the view is
 * built, and onRequestPermissionsResult reacts only to a refusal, by showing a message.
 */
package com.quarevel.skinsgames.fweruiga;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quarevel.skinsgames.R;
import com.quarevel.skinsgames.terdba.MySQLiteOpenHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Fragment whose every instance shows the single skin at the index given in its arguments. The
 * index is kept in a field so that the click handlers created in onCreateView, and insert, can
 * read it when they run later.
 */
public class FragmentSkins extends Fragment {

    /**
     * Request code handed to requestPermissions and matched again in onRequestPermissionsResult.
     * The switch there ignores results with any other code, so both places must use this same
     * constant.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    /**
     * Banner view found in the inflated layout; onCreateView assigns it and loads one ad request
     * into it each time the view is built.
     */
    private AdView mAdView;
    /**
     * Assigned by insert to the database it opens and closed before insert returns, so outside
     * that method it is either null (before the first favourite) or a closed database.
     */
    SQLiteDatabase db ;




    /**
     * Preview drawables, one per skin, shown in the ImageView. Being public and static, the array
     * can be read without a fragment instance. Its positions line up with downloadImageId and
     * skinNames because onCreateView and the download handler read all three with the same
     * imageIndex. Adding, removing or reordering an entry here therefore needs the same change in
     * the other two arrays; otherwise the screen pairs one skin's name with another skin's picture
     * or saved file.
     */
    public static final int[] imageId = {R.drawable.agent47a,
            R.drawable.alcatraza,
            R.drawable.alexmercera,
            R.drawable.alimeta,
            R.drawable.altaira,
            R.drawable.angelsofdeatha,
            R.drawable.angrybirda,
            R.drawable.animalcrossingvillagera,
            R.drawable.antiluigia,
            R.drawable.aresa,
            R.drawable.arkhamknighta,
            R.drawable.axea,
            R.drawable.babymariogirla,
            R.drawable.balloonboya,
            R.drawable.banjoa,
            R.drawable.baolanyoshia,
            R.drawable.barbariankinga,
            R.drawable.batmana,
            R.drawable.battlefielda,
            R.drawable.billa,
            R.drawable.bitsmarioa,
            R.drawable.blackspartana,
            R.drawable.blacktemplara,
            R.drawable.blockmarioa,
            R.drawable.bluesheepmarioa,
            R.drawable.bluewizarda,
            R.drawable.bonniea,
            R.drawable.bookerdewitta,
            R.drawable.bowsera,
            R.drawable.bowserjra,
            R.drawable.brendana,
            R.drawable.brotherofthewolfa,
            R.drawable.bulletbilla,
            R.drawable.buzzybeetlea,
            R.drawable.caitlyna,
            R.drawable.callofdutya,
            R.drawable.captainfalcona,
            R.drawable.captaintoada,
            R.drawable.catmarioskina,
            R.drawable.charadreemurra,
            R.drawable.cheepcheepa,
            R.drawable.chefmarioa,
            R.drawable.chella,
            R.drawable.cloudstrifea,
            R.drawable.colephelpsa,
            R.drawable.commandoa,
            R.drawable.connorkenwaya,
            R.drawable.coolmarioa,
            R.drawable.counterterrorista,
            R.drawable.crashbandicoota,
            R.drawable.crysisa,
            R.drawable.ctreloka,
            R.drawable.cyborgninjaa,
            R.drawable.daisyprincessa,
            R.drawable.dallasa,
            R.drawable.darkmarioa,
            R.drawable.dayzsurvivora,
            R.drawable.deadspace2a,
            R.drawable.deadspace3a,
            R.drawable.deadspacea,
            R.drawable.demonjestera,
            R.drawable.diddykonga,
            R.drawable.discipleofdsparila,
            R.drawable.donkeykong2a,
            R.drawable.donkeykonga,
            R.drawable.doomguya,
            R.drawable.dormindoomforgea,
            R.drawable.dovahkiina,
            R.drawable.dragonoida,
            R.drawable.drybowsera,
            R.drawable.dukenukema,
            R.drawable.dwarvenarmora,
            R.drawable.ellegaarda,
            R.drawable.elliea,
            R.drawable.evaarmoura,
            R.drawable.ezioa,
            R.drawable.ezioauditorea,
            R.drawable.faraamarmoura,
            R.drawable.farcry3a,
            R.drawable.feralchaosa,
            R.drawable.fightingkoopaa,
            R.drawable.firemarioa,
            R.drawable.flappybirda,
            R.drawable.fokamarioa,
            R.drawable.foxmcclouda,
            R.drawable.foxya,
            R.drawable.francisa,
            R.drawable.franklingta5a,
            R.drawable.freddyfazbeara,
            R.drawable.gangplanka,
            R.drawable.garena,
            R.drawable.garretta,
            R.drawable.ghosta,
            R.drawable.giovannia,
            R.drawable.gladosa,
            R.drawable.goldmarioa,
            R.drawable.goomba2a,
            R.drawable.gordonfreemana,
            R.drawable.greenmarioa,
            R.drawable.gtasanandreasa,
            R.drawable.halo4a,
            R.drawable.hanzocyberninjaa,
            R.drawable.harmonietheprincessinmarioa,
            R.drawable.helio1208mariogirla,
            R.drawable.homemadeassassina,
            R.drawable.hoxtona,
            R.drawable.huntera,
            R.drawable.iceluigia,
            R.drawable.icemarioa,
            R.drawable.invokera,
            R.drawable.ironmasongamingmariosuita,
            R.drawable.isaacclarkea,
            R.drawable.jamesraynora,
            R.drawable.jessea,
            R.drawable.jigglypuffa,
            R.drawable.jinxa,
            R.drawable.joela,
            R.drawable.jokera,
            R.drawable.kairia,
            R.drawable.kalistara,
            R.drawable.kamyhu3ma,
            R.drawable.kirbya,
            R.drawable.kolyamca,
            R.drawable.koopaa,
            R.drawable.kratosa,
            R.drawable.ladyassassina,
            R.drawable.lakitua,
            R.drawable.laracrofta,
            R.drawable.legionassassina,
            R.drawable.lekoopaa,
            R.drawable.lichkinga,
            R.drawable.linka,
            R.drawable.littlemaca,
            R.drawable.louisa,
            R.drawable.lucasa,
            R.drawable.luigi2a,
            R.drawable.luigia,
            R.drawable.luigicata,
            R.drawable.luigidarera,
            R.drawable.luigigamera,
            R.drawable.luigigirla,
            R.drawable.luigimikaa,
            R.drawable.manglegirla,
            R.drawable.mario2a,
            R.drawable.mario3a,
            R.drawable.mario4a,
            R.drawable.mario5a,
            R.drawable.marioa,
            R.drawable.marioboya,
            R.drawable.mariobrotherswara,
            R.drawable.mariodocarrossela,
            R.drawable.mariodomizombiea,
            R.drawable.marioexea,
            R.drawable.mariogatoa,
            R.drawable.mariogirla,
            R.drawable.mariogirledita,
            R.drawable.marioia,
            R.drawable.marioiconixa,
            R.drawable.mariojakea,
            R.drawable.mariokoopaa,
            R.drawable.mariomakera,
            R.drawable.mariopantsa,
            R.drawable.marioseriesflowera,
            R.drawable.mariossjpaaa,
            R.drawable.mariotrapteama,
            R.drawable.mariowara,
            R.drawable.mariowlada,
            R.drawable.masterchiefa,
            R.drawable.maxwella,
            R.drawable.megaman2a,
            R.drawable.megamana,
            R.drawable.metallmarioa,
            R.drawable.mewtwoa,
            R.drawable.micksgaminga,
            R.drawable.mikeschmidta,
            R.drawable.militarymarioa,
            R.drawable.minecrafta,
            R.drawable.miniona,
            R.drawable.modernwarfare2rangera,
            R.drawable.mordecaia,
            R.drawable.nathandrakea,
            R.drawable.neighbora,
            R.drawable.nessa,
            R.drawable.nikobellica,
            R.drawable.odsthaloa,
            R.drawable.orca,
            R.drawable.oscara,
            R.drawable.overwatchelitea,
            R.drawable.pacmana,
            R.drawable.paydaydallasa,
            R.drawable.peachtheprincessinmarioa,
            R.drawable.phantommanglea,
            R.drawable.pinkyoshia,
            R.drawable.piranhaplantboya,
            R.drawable.plaguedoctora,
            R.drawable.plantsvszombiesa,
            R.drawable.popoa,
            R.drawable.portal2atlasa,
            R.drawable.portalcompaniondroida,
            R.drawable.princesslilya,
            R.drawable.princesspeach2a,
            R.drawable.princesspeacha,
            R.drawable.princessrosalina2a,
            R.drawable.princessrosalinaa,
            R.drawable.princesszeldaa,
            R.drawable.protosszealota,
            R.drawable.psychoa,
            R.drawable.purpleguya,
            R.drawable.purplemarioa,
            R.drawable.refugeefromasyluma,
            R.drawable.retromarioa,
            R.drawable.rochia,
            R.drawable.ryua,
            R.drawable.sabzeroa,
            R.drawable.sadowmarioa,
            R.drawable.salvadora,
            R.drawable.samandmaxa,
            R.drawable.sampa,
            R.drawable.samusa,
            R.drawable.sancskeletona,
            R.drawable.scorpiona,
            R.drawable.seniorsidisonmarioa,
            R.drawable.shadowthehedgehoga,
            R.drawable.shyguymariobros2a,
            R.drawable.shyguya,
            R.drawable.sisterofthefoxa,
            R.drawable.skymarioa,
            R.drawable.skyrima,
            R.drawable.slycoopera,
            R.drawable.sonicthehedgehoga,
            R.drawable.spacemarinea,
            R.drawable.spacemarinesultramarinea,
            R.drawable.sparka,
            R.drawable.spidermana,
            R.drawable.springbonniea,
            R.drawable.springtrapa,
            R.drawable.springtrapguya,
            R.drawable.spyroa,
            R.drawable.stalkera,
            R.drawable.starcraftscva,
            R.drawable.stealtharmora,
            R.drawable.steampunkmarioa,
            R.drawable.subjectdeltaa,
            R.drawable.subzeroa,
            R.drawable.superluigimakera,
            R.drawable.supermario64goombaa,
            R.drawable.supermarioa,
            R.drawable.supermariogalaxya,
            R.drawable.supermarioseriesdra,
            R.drawable.superwarioodessya,
            R.drawable.svena,
            R.drawable.tailsa,
            R.drawable.teemoa,
            R.drawable.terranmarinea,
            R.drawable.tetrisa,
            R.drawable.tf2demomana,
            R.drawable.tf2engineera,
            R.drawable.tf2heavya,
            R.drawable.tf2medica,
            R.drawable.tf2pyroa,
            R.drawable.tf2redspya,
            R.drawable.tf2scouta,
            R.drawable.tf2snipera,
            R.drawable.tf2soldiera,
            R.drawable.thekida,
            R.drawable.thepuppeta,
            R.drawable.toada,
            R.drawable.toadgreena,
            R.drawable.toadmarioa,
            R.drawable.toybonniea,
            R.drawable.toychicaa,
            R.drawable.tylera,
            R.drawable.undertoadluigia,
            R.drawable.vaasmontenegroa,
            R.drawable.wallya,
            R.drawable.waluigi2a,
            R.drawable.waluigia,
            R.drawable.warhammer40ka,
            R.drawable.warioa,
            R.drawable.werewolfa,
            R.drawable.williama,
            R.drawable.windrangera,
            R.drawable.xmarioa,
            R.drawable.yoshia,
            R.drawable.yoshibabymarioa,
            R.drawable.zangiefa,
            R.drawable.zer0a,
            R.drawable.zeroa,
            R.drawable.zoeya,
            R.drawable.zombieluigia,
            R.drawable.anaoverwatchaaa,
            R.drawable.anaoverwatchv2aaa,
            R.drawable.bastionoverwatchaaa,
            R.drawable.doomfistoverwatchaaa,
            R.drawable.dvaoverwatchaaa,
            R.drawable.genjioverwatchaaa,
            R.drawable.genjioverwatchv2aaa,
            R.drawable.hanzooverwatchaaa,
            R.drawable.junkratoverwatchaaa,
            R.drawable.luciooverwatchaaa,
            R.drawable.mccreeoverwatchaaa,
            R.drawable.meioverwatchaaa,
            R.drawable.mercyoverwatchaaa,
            R.drawable.mercyoverwatchv2aaa,
            R.drawable.orisaoverwatchaaa,
            R.drawable.pharahoverwatchaaa,
            R.drawable.reaperoverwatchaaa,
            R.drawable.reinhardtoverwatchaaa,
            R.drawable.roadhogoverwatchaaa,
            R.drawable.soldier76overwatchaaa,
            R.drawable.sombraoverwatchaaa,
            R.drawable.symmetraoverwatchaaa,
            R.drawable.torbjornoverwatchaaa,
            R.drawable.traceroverwatchaaa,
            R.drawable.widowmakeroverwatchaaa,
            R.drawable.winstonoverwatchaaa,
            R.drawable.zaryaoverwatchaaa,
            R.drawable.zenyattaoverwatchaaa
    };
    /**
     * Drawables that the download button decodes and writes to storage, each at the same position
     * as its preview in imageId. Unlike imageId this is an instance field, built again with every
     * fragment. Only the click handler reads it, so an index past its end fails when the button is
     * pressed, not when the screen opens.
     */
    final int[] downloadImageId = {R.drawable.agent47aaa,
            R.drawable.alcatrazaaa,
            R.drawable.alexmerceraaa,
            R.drawable.alimetaaa,
            R.drawable.altairaaa,
            R.drawable.angelsofdeathaaa,
            R.drawable.angrybirdaaa,
            R.drawable.animalcrossingvillageraaa,
            R.drawable.antiluigiaaa,
            R.drawable.aresaaa,
            R.drawable.arkhamknightaaa,
            R.drawable.axeaaa,
            R.drawable.babymariogirlaaa,
            R.drawable.balloonboyaaa,
            R.drawable.banjoaaa,
            R.drawable.baolanyoshiaaa,
            R.drawable.barbariankingaaa,
            R.drawable.batmanaaa,
            R.drawable.battlefieldaaa,
            R.drawable.billaaa,
            R.drawable.bitsmarioaaa,
            R.drawable.blackspartanaaa,
            R.drawable.blacktemplaraaa,
            R.drawable.blockmarioaaa,
            R.drawable.bluesheepmarioaaa,
            R.drawable.bluewizardaaa,
            R.drawable.bonnieaaa,
            R.drawable.bookerdewittaaa,
            R.drawable.bowseraaa,
            R.drawable.bowserjraaa,
            R.drawable.brendanaaa,
            R.drawable.brotherofthewolfaaa,
            R.drawable.bulletbillaaa,
            R.drawable.buzzybeetleaaa,
            R.drawable.caitlynaaa,
            R.drawable.callofdutyaaa,
            R.drawable.captainfalconaaa,
            R.drawable.captaintoadaaa,
            R.drawable.catmarioskinaaa,
            R.drawable.charadreemurraaa,
            R.drawable.cheepcheepaaa,
            R.drawable.chefmarioaaa,
            R.drawable.chellaaa,
            R.drawable.cloudstrifeaaa,
            R.drawable.colephelpsaaa,
            R.drawable.commandoaaa,
            R.drawable.connorkenwayaaa,
            R.drawable.coolmarioaaa,
            R.drawable.counterterroristaaa,
            R.drawable.crashbandicootaaa,
            R.drawable.crysisaaa,
            R.drawable.ctrelokaaa,
            R.drawable.cyborgninjaaaa,
            R.drawable.daisyprincessaaa,
            R.drawable.dallasaaa,
            R.drawable.darkmarioaaa,
            R.drawable.dayzsurvivoraaa,
            R.drawable.deadspace2aaa,
            R.drawable.deadspace3aaa,
            R.drawable.deadspaceaaa,
            R.drawable.demonjesteraaa,
            R.drawable.diddykongaaa,
            R.drawable.discipleofdsparilaaa,
            R.drawable.donkeykong2aaa,
            R.drawable.donkeykongaaa,
            R.drawable.doomguyaaa,
            R.drawable.dormindoomforgeaaa,
            R.drawable.dovahkiinaaa,
            R.drawable.dragonoidaaa,
            R.drawable.drybowseraaa,
            R.drawable.dukenukemaaa,
            R.drawable.dwarvenarmoraaa,
            R.drawable.ellegaardaaa,
            R.drawable.ellieaaa,
            R.drawable.evaarmouraaa,
            R.drawable.ezioaaa,
            R.drawable.ezioauditoreaaa,
            R.drawable.faraamarmouraaa,
            R.drawable.farcry3aaa,
            R.drawable.feralchaosaaa,
            R.drawable.fightingkoopaaaa,
            R.drawable.firemarioaaa,
            R.drawable.flappybirdaaa,
            R.drawable.fokamarioaaa,
            R.drawable.foxmccloudaaa,
            R.drawable.foxyaaa,
            R.drawable.francisaaa,
            R.drawable.franklingta5aaa,
            R.drawable.freddyfazbearaaa,
            R.drawable.gangplankaaa,
            R.drawable.garenaaa,
            R.drawable.garrettaaa,
            R.drawable.ghostaaa,
            R.drawable.giovanniaaa,
            R.drawable.gladosaaa,
            R.drawable.goldmarioaaa,
            R.drawable.goomba2aaa,
            R.drawable.gordonfreemanaaa,
            R.drawable.greenmarioaaa,
            R.drawable.gtasanandreasaaa,
            R.drawable.halo4aaa,
            R.drawable.hanzocyberninjaaaa,
            R.drawable.harmonietheprincessinmarioaaa,
            R.drawable.helio1208mariogirlaaa,
            R.drawable.homemadeassassinaaa,
            R.drawable.hoxtonaaa,
            R.drawable.hunteraaa,
            R.drawable.iceluigiaaa,
            R.drawable.icemarioaaa,
            R.drawable.invokeraaa,
            R.drawable.ironmasongamingmariosuitaaa,
            R.drawable.isaacclarkeaaa,
            R.drawable.jamesraynoraaa,
            R.drawable.jesseaaa,
            R.drawable.jigglypuffaaa,
            R.drawable.jinxaaa,
            R.drawable.joelaaa,
            R.drawable.jokeraaa,
            R.drawable.kairiaaa,
            R.drawable.kalistaraaa,
            R.drawable.kamyhu3maaa,
            R.drawable.kirbyaaa,
            R.drawable.kolyamcaaa,
            R.drawable.koopaaaa,
            R.drawable.kratosaaa,
            R.drawable.ladyassassinaaa,
            R.drawable.lakituaaa,
            R.drawable.laracroftaaa,
            R.drawable.legionassassinaaa,
            R.drawable.lekoopaaaa,
            R.drawable.lichkingaaa,
            R.drawable.linkaaa,
            R.drawable.littlemacaaa,
            R.drawable.louisaaa,
            R.drawable.lucasaaa,
            R.drawable.luigi2aaa,
            R.drawable.luigiaaa,
            R.drawable.luigicataaa,
            R.drawable.luigidareraaa,
            R.drawable.luigigameraaa,
            R.drawable.luigigirlaaa,
            R.drawable.luigimikaaaa,
            R.drawable.manglegirlaaa,
            R.drawable.mario2aaa,
            R.drawable.mario3aaa,
            R.drawable.mario4aaa,
            R.drawable.mario5aaa,
            R.drawable.marioaaa,
            R.drawable.marioboyaaa,
            R.drawable.mariobrotherswaraaa,
            R.drawable.mariodocarrosselaaa,
            R.drawable.mariodomizombieaaa,
            R.drawable.marioexeaaa,
            R.drawable.mariogatoaaa,
            R.drawable.mariogirlaaa,
            R.drawable.mariogirleditaaa,
            R.drawable.marioiaaa,
            R.drawable.marioiconixaaa,
            R.drawable.mariojakeaaa,
            R.drawable.mariokoopaaaa,
            R.drawable.mariomakeraaa,
            R.drawable.mariopantsaaa,
            R.drawable.marioseriesfloweraaa,
            R.drawable.mariossjpaaaaa,
            R.drawable.mariotrapteamaaa,
            R.drawable.mariowaraaa,
            R.drawable.mariowladaaa,
            R.drawable.masterchiefaaa,
            R.drawable.maxwellaaa,
            R.drawable.megaman2aaa,
            R.drawable.megamanaaa,
            R.drawable.metallmarioaaa,
            R.drawable.mewtwoaaa,
            R.drawable.micksgamingaaa,
            R.drawable.mikeschmidtaaa,
            R.drawable.militarymarioaaa,
            R.drawable.minecraftaaa,
            R.drawable.minionaaa,
            R.drawable.modernwarfare2rangeraaa,
            R.drawable.mordecaiaaa,
            R.drawable.nathandrakeaaa,
            R.drawable.neighboraaa,
            R.drawable.nessaaa,
            R.drawable.nikobellicaaa,
            R.drawable.odsthaloaaa,
            R.drawable.orcaaa,
            R.drawable.oscaraaa,
            R.drawable.overwatcheliteaaa,
            R.drawable.pacmanaaa,
            R.drawable.paydaydallasaaa,
            R.drawable.peachtheprincessinmarioaaa,
            R.drawable.phantommangleaaa,
            R.drawable.pinkyoshiaaa,
            R.drawable.piranhaplantboyaaa,
            R.drawable.plaguedoctoraaa,
            R.drawable.plantsvszombiesaaa,
            R.drawable.popoaaa,
            R.drawable.portal2atlasaaa,
            R.drawable.portalcompaniondroidaaa,
            R.drawable.princesslilyaaa,
            R.drawable.princesspeach2aaa,
            R.drawable.princesspeachaaa,
            R.drawable.princessrosalina2aaa,
            R.drawable.princessrosalinaaaa,
            R.drawable.princesszeldaaaa,
            R.drawable.protosszealotaaa,
            R.drawable.psychoaaa,
            R.drawable.purpleguyaaa,
            R.drawable.purplemarioaaa,
            R.drawable.refugeefromasylumaaa,
            R.drawable.retromarioaaa,
            R.drawable.rochiaaa,
            R.drawable.ryuaaa,
            R.drawable.sabzeroaaa,
            R.drawable.sadowmarioaaa,
            R.drawable.salvadoraaa,
            R.drawable.samandmaxaaa,
            R.drawable.sampaaa,
            R.drawable.samusaaa,
            R.drawable.sancskeletonaaa,
            R.drawable.scorpionaaa,
            R.drawable.seniorsidisonmarioaaa,
            R.drawable.shadowthehedgehogaaa,
            R.drawable.shyguymariobros2aaa,
            R.drawable.shyguyaaa,
            R.drawable.sisterofthefoxaaa,
            R.drawable.skymarioaaa,
            R.drawable.skyrimaaa,
            R.drawable.slycooperaaa,
            R.drawable.sonicthehedgehogaaa,
            R.drawable.spacemarineaaa,
            R.drawable.spacemarinesultramarineaaa,
            R.drawable.sparkaaa,
            R.drawable.spidermanaaa,
            R.drawable.springbonnieaaa,
            R.drawable.springtrapaaa,
            R.drawable.springtrapguyaaa,
            R.drawable.spyroaaa,
            R.drawable.stalkeraaa,
            R.drawable.starcraftscvaaa,
            R.drawable.stealtharmoraaa,
            R.drawable.steampunkmarioaaa,
            R.drawable.subjectdeltaaaa,
            R.drawable.subzeroaaa,
            R.drawable.superluigimakeraaa,
            R.drawable.supermario64goombaaaa,
            R.drawable.supermarioaaa,
            R.drawable.supermariogalaxyaaa,
            R.drawable.supermarioseriesdraaa,
            R.drawable.superwarioodessyaaa,
            R.drawable.svenaaa,
            R.drawable.tailsaaa,
            R.drawable.teemoaaa,
            R.drawable.terranmarineaaa,
            R.drawable.tetrisaaa,
            R.drawable.tf2demomanaaa,
            R.drawable.tf2engineeraaa,
            R.drawable.tf2heavyaaa,
            R.drawable.tf2medicaaa,
            R.drawable.tf2pyroaaa,
            R.drawable.tf2redspyaaa,
            R.drawable.tf2scoutaaa,
            R.drawable.tf2sniperaaa,
            R.drawable.tf2soldieraaa,
            R.drawable.thekidaaa,
            R.drawable.thepuppetaaa,
            R.drawable.toadaaa,
            R.drawable.toadgreenaaa,
            R.drawable.toadmarioaaa,
            R.drawable.toybonnieaaa,
            R.drawable.toychicaaaa,
            R.drawable.tyleraaa,
            R.drawable.undertoadluigiaaa,
            R.drawable.vaasmontenegroaaa,
            R.drawable.wallyaaa,
            R.drawable.waluigi2aaa,
            R.drawable.waluigiaaa,
            R.drawable.warhammer40kaaa,
            R.drawable.warioaaa,
            R.drawable.werewolfaaa,
            R.drawable.williamaaa,
            R.drawable.windrangeraaa,
            R.drawable.xmarioaaa,
            R.drawable.yoshiaaa,
            R.drawable.yoshibabymarioaaa,
            R.drawable.zangiefaaa,
            R.drawable.zer0aaa,
            R.drawable.zeroaaa,
            R.drawable.zoeyaaa,
            R.drawable.zombieluigiaaa,
            R.drawable.anaoverwatchaaaa,
            R.drawable.anaoverwatchv2aaaa,
            R.drawable.bastionoverwatchaaaa,
            R.drawable.doomfistoverwatchaaaa,
            R.drawable.dvaoverwatchaaaa,
            R.drawable.genjioverwatchaaaa,
            R.drawable.genjioverwatchv2aaaa,
            R.drawable.hanzooverwatchaaaa,
            R.drawable.junkratoverwatchaaaa,
            R.drawable.luciooverwatchaaaa,
            R.drawable.mccreeoverwatchaaaa,
            R.drawable.meioverwatchaaaa,
            R.drawable.mercyoverwatchaaaa,
            R.drawable.mercyoverwatchv2aaaa,
            R.drawable.orisaoverwatchaaaa,
            R.drawable.pharahoverwatchaaaa,
            R.drawable.reaperoverwatchaaaa,
            R.drawable.reinhardtoverwatchaaaa,
            R.drawable.roadhogoverwatchaaaa,
            R.drawable.soldier76overwatchaaaa,
            R.drawable.sombraoverwatchaaaa,
            R.drawable.symmetraoverwatchaaaa,
            R.drawable.torbjornoverwatchaaaa,
            R.drawable.traceroverwatchaaaa,
            R.drawable.widowmakeroverwatchaaaa,
            R.drawable.winstonoverwatchaaaa,
            R.drawable.zaryaoverwatchaaaa,
            R.drawable.zenyattaoverwatchaaaa
    };
    /**
     * Display names shown in the skinname TextView and also used as the start of the saved file
     * name. Each name's characters, spaces included, therefore end up in a path on external
     * storage. An index past the end of this array or of imageId throws
     * ArrayIndexOutOfBoundsException while the view is being built.
     */
    final String[] skinNames = {
            "Agent 47",
            "Alcatraz",
            "Alex Mercer",
            "Alimet",
            "Altair",
            "Angels Of Death",
            "Angry Bird",
            "Animal Crossing Villager",
            "Anti Luigi",
            "Ares",
            "Arkham Knight",
            "Axe",
            "Baby Mario Girl",
            "Balloon Boy",
            "Banjo",
            "Baolan Yoshi",
            "Barbarian King",
            "Batman",
            "Battlefield",
            "Bill",
            "Bits Mario",
            "Black Spartan",
            "Black Templar",
            "Block Mario",
            "Blue Sheep Mario",
            "Blue Wizard",
            "Bonnie",
            "Booker Dewitt",
            "Bowser",
            "Bowser Jr",
            "Brendan",
            "Brother Of The Wolf",
            "Bullet Bill",
            "Buzzy Beetle",
            "Caitlyn",
            "Call Of Duty",
            "Captain Falcon",
            "Captain Toad",
            "Cat Mario Skin",
            "Charadreemurr",
            "Cheep Cheep",
            "Chef Mario",
            "Chell",
            "Cloud Strife",
            "Cole Phelps",
            "Commando",
            "Connor Kenway",
            "Cool Mario",
            "Counter Terrorist",
            "Crash Bandicoot",
            "Crysis",
            "Ctrelok",
            "Cyborg Ninja",
            "Daisy Princess",
            "Dallas",
            "Dark Mario",
            "Dayz Survivor",
            "Dead Space 2",
            "Dead Space 3",
            "Dead Space",
            "Demon Jester",
            "Diddy Kong",
            "Disciple Of Dsparil",
            "Donkey Kong 2",
            "Donkey Kong",
            "Doom Guy",
            "Dormin Doomforge",
            "Dovahkiin",
            "Dragonoid",
            "Dry Bowser",
            "Duke Nukem",
            "Dwarven Armor",
            "Ellegaard",
            "Ellie",
            "Eva Armour",
            "Ezio",
            "Ezio Auditore",
            "Faraam Armour",
            "Far Cry 3",
            "Feral Chaos",
            "Fighting Koopa",
            "Fire Mario",
            "Flappy Bird",
            "Foka Mario",
            "Fox Mccloud",
            "Foxy",
            "Francis",
            "Franklin Gta 5",
            "Freddy Fazbear",
            "Gangplank",
            "Garen",
            "Garrett",
            "Ghost",
            "Giovanni",
            "Glados",
            "Gold Mario",
            "Goomba 2",
            "Gordon Freeman",
            "Green Mario",
            "Gta San Andreas",
            "Halo 4",
            "Hanzo Cyberninja",
            "Harmonie The Princess In Mario",
            "Helio1208 Mario Girl",
            "Homemade Assassin",
            "Hoxton",
            "Hunter",
            "Ice Luigi",
            "Ice Mario",
            "Invoker",
            "Ironmasongaming Mario Suit",
            "Isaac Clarke",
            "James Raynor",
            "Jesse",
            "Jigglypuff",
            "Jinx",
            "Joel",
            "Joker",
            "Kairi",
            "Kalistar",
            "Kamyhu3m",
            "Kirby",
            "Kolyamc",
            "Koopa",
            "Kratos",
            "Lady Assassin",
            "Lakitu",
            "Lara Croft",
            "Legion Assassin",
            "Le Koopa",
            "Lich King",
            "Link",
            "Little Mac",
            "Louis",
            "Lucas",
            "Luigi 2",
            "Luigi",
            "Luigi Cat",
            "Luigi Darer",
            "Luigi Gamer",
            "Luigi Girl",
            "Luigi Mika",
            "Mangle Girl",
            "Mario 2",
            "Mario 3",
            "Mario 4",
            "Mario 5",
            "Mario",
            "Mario Boy",
            "Mario Brothers War",
            "Mario Do Carrossel",
            "Mario Domizombie",
            "Mario Exe",
            "Mario Gato",
            "Mario Girl",
            "Mario Girl Edit",
            "Mario I",
            "Mario Iconix",
            "Mario Jake",
            "Mario Koopa",
            "Mario Maker",
            "Mario Pants",
            "Mario Series Flower",
            "Mario Ssj Paa",
            "Mario Trapteam",
            "Mario War",
            "Mario Wlad",
            "Master Chief",
            "Maxwell",
            "Megaman2",
            "Mega Man",
            "Metall Mario",
            "Mewtwo",
            "Micksgaming",
            "Mike Schmidt",
            "Military Mario",
            "Minecraft",
            "Minion",
            "Modern Warfare 2 Ranger",
            "Mordecai",
            "Nathan Drake",
            "Neighbor",
            "Ness",
            "Niko Bellic",
            "Odst Halo",
            "Orc",
            "Oscar",
            "Overwatch Elite",
            "Pac Man",
            "Payday Dallas",
            "Peach The Princess In Mario",
            "Phantom Mangle",
            "Pink Yoshi",
            "Piranha Plant Boy",
            "Plague Doctor",
            "Plants Vs Zombies",
            "Popo",
            "Portal 2 Atlas",
            "Portal Companion Droid",
            "Princess Lily",
            "Princess Peach 2",
            "Princess Peach",
            "Princess Rosalina 2",
            "Princess Rosalina",
            "Princess Zelda",
            "Protoss Zealot",
            "Psycho",
            "Purple Guy",
            "Purple Mario",
            "Refugee From Asylum",
            "Retro Mario",
            "Rochi",
            "Ryu",
            "Sab Zero",
            "Sadow Mario",
            "Salvador",
            "Sam And Max",
            "Samp",
            "Samus",
            "Sanc Skeleton",
            "Scorpion",
            "Senior Sidison Mario",
            "Shadow The Hedgehog",
            "Shy - Guy - Mario Bros 2",
            "Shy Guy",
            "Sister Of The Fox",
            "Sky Mario",
            "Skyrim",
            "Sly Cooper",
            "Sonic The Hedgehog",
            "Space Marine",
            "Space Marines Ultramarine",
            "Spark" ,
            "Spider Man",
            "Spring Bonnie",
            "Springtrap",
            "Springtrapguy",
            "Spyro",
            "Stalker",
            "Starcraft Scv",
            "Stealth Armor",
            "Steampunk Mario",
            "Subject Delta",
            "Sub Zero",
            "Super Luigi Maker",
            "Super Mario 64 Goomba",
            "Super Mario",
            "Super Mario Galaxy",
            "Super Mario Series Dr",
            "Super Wario Odessy",
            "Sven",
            "Tails",
            "Teemo",
            "Terran Marine",
            "Tetris",
            "Tf2 Demoman",
            "Tf2 Engineer",
            "Tf2 Heavy",
            "Tf2 Medic",
            "Tf2 Pyro",
            "Tf2 Red Spy",
            "Tf2 Scout",
            "Tf2 Sniper",
            "Tf2 Soldier",
            "The Kid",
            "The Puppet",
            "Toad",
            "Toad Green",
            "Toad Mario",
            "Toy Bonnie",
            "Toy Chica",
            "Tyler",
            "Undertoad Luigi",
            "Vaas Montenegro",
            "Wally",
            "Waluigi 2",
            "Waluigi",
            "Warhammer 40k",
            "Wario",
            "Werewolf",
            "William",
            "Windranger",
            "X Mario",
            "Yoshi",
            "Yoshi Baby Mario",
            "Zangief",
            "Zer0",
            "Zero",
            "Zoey",
            "Zombie Luigi","Ana Overwatch",
            "Ana Overwatch v2",
            "Bastion Overwatch",
            "Doomfist Overwatch",
            "D Va Overwatch",
            "Genji Overwatch",
            "Genji Overwatch v2",
            "Hanzo Overwatch",
            "Junkrat Overwatch",
            "Lucio Overwatch",
            "McCree Overwatch",
            "Mei Overwatch",
            "Mercy Overwatch",
            "Mercy Overwatch v2",
            "Orisa Overwatch",
            "Pharah Overwatch",
            "Reaper Overwatch",
            "Reinhardt Overwatch",
            "Roadhog Overwatch",
            "Soldier 76 Overwatch",
            "Sombra Overwatch",
            "Symmetra Overwatch",
            "Torbjorn Overwatch",
            "Tracer Overwatch",
            "Widowmaker Overwatch",
            "Winston Overwatch",
            "Zarya Overwatch",
            "Zenyatta Overwatch"
    };



    /**
     * Position of the shown skin in the three arrays, copied from the fragment arguments. It is a
     * field rather than a local because the download handler, the favourite handler and insert all
     * read it after onCreateView has returned; only onCreateView assigns it.
     */
    private int imageIndex;
    /**
     * Counts insert calls on this instance. It starts at 0 for every new fragment and is not saved
     * anywhere, so the count restarts whenever the fragment is recreated.
     */
    int id = 0;

    /**
     * Builds the screen each time the fragment's view is created. It inflates the layout, asks for
     * storage write access if it is missing, starts an ad load, shows the name and preview for
     * imageIndex, and attaches the download and favourite handlers. The permission request does
     * not block, so the rest of the method runs at once and the buttons respond even before the
     * user answers. The fragment must carry an arguments Bundle, because a null from
     * getArguments() throws here; a Bundle without the key gives index 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would give the view a parent before that
        // happens.
        View rootView = inflater.inflate(R.layout.frag_skin_view, container, false);
        // Asked through this fragment, so the answer comes back to onRequestPermissionsResult here.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Runs on every view creation while the permission is still missing, so the request is
            // made again each time the screen is built after a refusal. The answer arrives later,
            // asynchronously, with request code REQUEST_WRITE_STORAGE.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        }
        // The layout must contain a view with this id. Otherwise findViewById returns null and the
        // loadAd call below throws before any skin is shown.
        mAdView = rootView.findViewById(R.id.malban5b);

        // A default request with no extra targeting. A new request is built and loaded every time
        // the view is recreated, so returning to the screen or rotating the device starts a fresh
        // ad load.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The index comes only from the arguments Bundle and is used two lines below to read
        // skinNames and imageId. It has to lie within both arrays, from 0 up to one less than
        // their length.
        imageIndex = this.getArguments().getInt("imageIndex");
        // Receives the preview through Glide. The download handler works from the drawable
        // resource rather than from what this view displays, so the saved file does not depend on
        // the preview having loaded.
        final ImageView img = rootView.findViewById(R.id.imageView);
        TextView skinName = rootView.findViewById(R.id.skinname);
        final Button download = rootView.findViewById(R.id.download);
        skinName.setText(skinNames[imageIndex]);
        // Glide decodes the preview drawable off the main thread and puts it into the view once it
        // is ready. Because the load is tied to the activity, it stops when that activity is
        // destroyed. The name above is set synchronously, so the label can appear before the
        // picture.
        Glide.with(getActivity()).load(imageId[imageIndex]).into(img);

        // The download handler runs entirely on the main thread: decoding the drawable, writing
        // the PNG and flushing all happen inside onClick, so a large drawable holds up the UI
        // until the file is written. The handler reads imageIndex through the enclosing fragment
        // when the click happens.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // decodeResource applies the platform's density scaling by default. The pixel size
                // of the saved PNG therefore depends on which drawable folder holds the resource
                // and on the device's screen density, not only on the source image.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),downloadImageId[imageIndex]);

                // The root of shared external storage, as a path string. The folder built from it
                // lies outside the app's own storage, so the saved file can still be reached there
                // by other apps and by the media scan below.
                String root = Environment.getExternalStorageDirectory().toString();
                // A fixed folder name under that root. Every skin is written into this same
                // folder, whichever skin the fragment shows.
                File myDir = new File(root + "/Minecraft PE");

                // The folder and any missing parent folders are created on the first download; on
                // later clicks the exists check skips this step.
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                // random suffix so repeated downloads of the same skin get distinct file names
                Random generator = new Random();
                // Exclusive upper bound for the suffix, so suffixes run from 0 to 9999 with no
                // leading zeros. For example, a draw of 7 gives a name ending in 7.png, not
                // 0007.png.
                int n = 10000;
                // A new Random is created on every click. Two downloads of the same skin get the
                // same name only when they draw the same number.
                n = generator.nextInt(n);
                // The number follows the display name directly, with no separator. For the name at
                // index 0 and a draw of 523, the file name is that name, then 523, then .png;
                // spaces and any other characters in the name are kept as they are.
                String fname = skinNames[imageIndex] + n + ".png";
                // The leading slash in the child string is joined onto myDir, so the file still
                // lands inside the folder rather than at the filesystem root.
                File file = new File(myDir, "/" + fname);
                // Logs the full path at info level before anything is written, so the entry
                // appears even when the write later fails.
                Log.i("File", " " + file);
                // An existing file with this name, for example from an earlier download that drew
                // the same number, is removed and then replaced by the new file rather than kept
                // beside it.
                if (file.exists()) {
                    file.delete();
                }

                FileOutputStream out = null;
                // Any failure, including a failed open, a null bitmap from decodeResource or a
                // write error, is logged and ends the click, so the media scan and the success
                // toast below run only for a written file.
                try {
                    // Opening the stream creates the file at the chosen path. The bitmap's bytes
                    // go straight into it, with no temporary file in between.
                    out = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    // The whole bitmap, including any alpha channel, is written to the stream.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // Flushing and closing finish the file before the media scan is requested
                    // below, so the scanner reads a complete file.
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Logged at error level although the write succeeded. This line only records the path.
                Log.e("path", file.getPath());
                // Asks the system media scanner to index the new file, so gallery and file apps
                // can list it without waiting for a later scan. Passing null for the MIME types
                // leaves the scanner to work out the type from the file name. The callback is
                // empty, so the toast below does not wait for the scan to finish.
                MediaScannerConnection.scanFile(getActivity(), new String[]{file.getPath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            // Called when indexing ends. The body is empty, so nothing happens
                            // after the scan and the returned uri is not used.
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

                // Shown only when the write above did not throw.
                Toast.makeText( getActivity(),R.string.in_down_sk,Toast.LENGTH_LONG).show();





            }
        });
        // The favourite button stores only the array index, not a name or a file path. Any code
        // that reads the table back has to resolve the number against these same arrays, so
        // reordering them changes which skin an existing row stands for.
        Button fav = rootView.findViewById(R.id.fav);
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press adds a new row. insert does not look for an existing row with the
                // same index, so pressing twice stores the index twice unless the table itself
                // rejects duplicates.
                insert();
            }
        });
        // This is the view the fragment manager attaches. The two listeners above hold the
        // fragment through their enclosing instance, which is how they reach imageIndex and
        // getActivity() when clicked.
        return rootView;

    }

    /**
     * Records the shown skin as a favourite. It opens a writable database through a new helper,
     * inserts one row holding the current imageIndex in the imageindex column of the Favourites
     * table, closes the database and shows a confirmation toast. Everything runs on the calling
     * thread, which is the main thread when the button invokes it. The database is opened and
     * closed on every call, so the db field refers to an open database only between those two
     * steps.
     */
    public void insert(){
        // The counter is raised before any database work, so it goes up even when the insert that
        // follows does not add a row.
        id++;
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(getActivity());
        db =helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Only this one column is supplied; the row's other columns get whatever values the table
        // itself provides.
        values.put("imageindex",imageIndex);
        // The null-column argument has no effect here because values is never empty. insert
        // returns the new row id, or -1 on error; the code does not read that value, and the toast
        // below appears in both cases.
        db.insert("Favourites",null,values);
        // The database is closed right after the single insert, so every press of the favourite
        // button opens it again from the start.
        db.close();
        // The toast takes getActivity() as its context, so insert needs the fragment to be
        // attached to an activity, as it is during a button click.
        Toast.makeText( getActivity(),R.string.it_ad,Toast.LENGTH_LONG).show();

    }


    /**
     * Receives the answer to the request made in onCreateView. Only REQUEST_WRITE_STORAGE is
     * handled; any other code passes through the switch with no effect beyond the superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_WRITE_STORAGE: {
                // Only the first entry is checked because onCreateView requests exactly one
                // permission. An empty result array, which the system delivers when the request is
                // interrupted, fails the length test, is treated as a refusal and shows the
                // message.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission granted, nothing else to do
                } else {

                    // The only reaction to a denial is this message. Download clicks are still
                    // allowed afterwards; their write then fails inside the try block, is logged
                    // and shows no success toast.
                    Toast.makeText(getActivity(), "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }
        }

    }
}
