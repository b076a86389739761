/*
 * Serves a fixed list of video entries built into the class, split into pages of ten. loadPage
 * turns a page number into an index range over the static array, clamps it to the array's end, and
 * builds one VideoItem per entry. Each item pairs the entry's own fields with a page URL and an
 * HTML text that every item shares, plus an image requested from the instance's ImageCache. The
 * category overload ignores its category and delegates, so every category sees the same pages.
 */
package com.eltenia.videobuzzy;

/**
 * Overrides both page-loading methods of VideoListLoader. The list and the shared strings are
 * static, so every instance serves the same data, while each instance keeps its own image cache.
 */
public class StaticVideoListLoader extends VideoListLoader {

	/**
	 * Also the stride between pages: page n starts at index n times this value. Changing it
	 * regroups every page and changes which page number is the first to return null.
	 */
	static final int thePageSize =10; //items per page
	
	/**
	 * Holds 57 entries, and array position alone decides which page an entry lands on, so
	 * inserting or removing one moves every later entry. With 57 entries, pages 0 to 4 are full,
	 * page 5 holds 7 and page 6 onward returns null. loadPage reads each entry back through its
	 * getters, so the constructor's argument order must match them. Dates are stored as text and
	 * are not in strict order, and not every video URL ends in .mp4.
	 */
	static InternalVideoItem[] theBasicList =
		{	
			new InternalVideoItem(6465,"Crash d'un hélicoptère à Londres contre une grue","2013-01-16","http://www.videobuzzy.com/images/v/120/2/6465.JPG","http://www.videobuzzy.com/video/Helicopter Crash.mp4"),
			new InternalVideoItem(6463,"Les chats n'aiment pas les imprimantes (compilation)","2013-01-16","http://www.videobuzzy.com/images/v/120/2/6463.JPG","http://www.videobuzzy.com/video/chat_possede_par_imprimante_compilation_18.mp4"),
			new InternalVideoItem(6462,"Gangnam Style en Français à la guitare acoustique","2013-01-16","http://www.videobuzzy.com/images/v/120/2/6462.JPG","http://www.videobuzzy.com/video/25_Nicolas_Loconte_gangnam_style_repris_traduit_francais.mp4"),
			new InternalVideoItem(6459,"Lance Armstrong avoue s'etre dopé à Oprah Winfrey","2013-01-15","http://www.videobuzzy.com/images/v/120/2/6459.JPG","http://www.videobuzzy.com/video/Lance_Armstrong_avou.mp4"),
			new InternalVideoItem(6457,"Suit & Tie nouveau titre de Justin Timberlake feat JAY-Z","2013-01-14","http://www.videobuzzy.com/images/v/120/2/6457.JPG","http://www.videobuzzy.com/video/Justin_Timberlake_Suit_Tie.mp4"),
			new InternalVideoItem(6456,"Gerard Depardieu en scooter sur Paris Première","2013-01-13","http://www.videobuzzy.com/images/v/120/2/6456.JPG","http://www.videobuzzy.com/video/Depardieu s_invite dans Paris Derniere le 19.01.2013 .mp4"),
			new InternalVideoItem(6455,"Djokovic et S.Williams dansent le Gangnam Style à l'Open d'Australie","2013-01-13","http://www.videobuzzy.com/images/v/120/2/6455.JPG","http://www.videobuzzy.com/video/Novak Djokovic and Serena Williams - Gangnam Style Melbourne.mp4"),
			new InternalVideoItem(6454,"NonStop avec Flipper J sur le bord d'une route","2013-01-14","http://www.videobuzzy.com/images/v/120/2/6454.JPG","http://www.videobuzzy.com/video/nonstop-flipperJ.mp4"),
			new InternalVideoItem(6452,"Charger une moto sur une remorque Compilation FAIL","2013-01-14","http://www.videobuzzy.com/images/v/120/2/6452.JPG","http://www.videobuzzy.com/video/chargement_moto_fail.mp4"),
			new InternalVideoItem(6451,"Best of de cascadeurs CUC 2013","2013-01-14","http://www.videobuzzy.com/images/v/120/2/6451.JPG","http://www.videobuzzy.com/video/Showreel cascades CUC 2013 - Best of Stunts.mp4"),
			new InternalVideoItem(6450,"Deux chats s'amusent avec un bol de nourriture","2013-01-14","http://www.videobuzzy.com/images/v/120/2/6450.JPG","http://www.videobuzzy.com/video/chats_partagent_leurs_gamelles_de_croquettes12.mp4"),
			new InternalVideoItem(6449,"Projet IllumiRoom de Microsoft pour la console XBOX","2013-01-11","http://www.videobuzzy.com/images/v/120/2/6449.JPG","http://www.videobuzzy.com/video/microsoft-illumiroom.mp4"),
			new InternalVideoItem(6448,"Un japonais fier de son invention pour sortir son iPhone WTF","2013-01-11","http://www.videobuzzy.com/images/v/120/2/6448.JPG","http://www.videobuzzy.com/video/japonais_invente_iphone_bras_gadget13.mp4"),
			new InternalVideoItem(6447,"Palmashow vendeurs dans un apple Store","2013-01-10","http://www.videobuzzy.com/images/v/120/2/6447.JPG","http://www.videobuzzy.com/video/Palmashow_pomme_Apple.mp4"),
			new InternalVideoItem(6446,"La musique de Mario Bross en version métal","2013-01-10","http://www.videobuzzy.com/images/v/120/2/6446.JPG","http://www.videobuzzy.com/video/super_mario_bross_rencontre_le_metal_eric_calderone11.mp4"),
			new InternalVideoItem(6445,"Ingénieur du son : le nouveau métier de l’extrême !","2013-01-09","http://www.videobuzzy.com/images/v/120/2/6445.JPG","http://www.videobuzzy.com/video/HardWorkofSoundengineer.mp4"),
			new InternalVideoItem(6444,"Un guitariste de talent fait du lap tapping sur scène","2013-01-09","http://www.videobuzzy.com/images/v/120/2/6444.JPG","http://www.videobuzzy.com/video/soiree_ecole_woodrifge_christopher_tamwoy _lap_tapping.mp4"),
			new InternalVideoItem(6443,"Lionel Messi est le Ballon d'or FIFA 2012","2013-01-08","http://www.videobuzzy.com/images/v/120/2/6443.JPG","http://www.videobuzzy.com/video/2012_FIFA_World_Player_of_the_Year_adidas_celebrates_Leo_Messi.mp4"),
			new InternalVideoItem(6442,"UMP Poussin Piou par les Guignols de l'info","2013-01-08","http://www.videobuzzy.com/images/v/120/2/p.JPG","http://www.videobuzzy.com/video/Les_Guignols_-_Parodie_Poussin_Piou_sur_l_UMP.mp4"),
			new InternalVideoItem(6441,"Zahia documentaire de Z à A","2013-01-07","http://www.videobuzzy.com/images/v/320/2/Zahia-Dehar-Documentaire-Mode-6441.JPG","http://www.videobuzzy.com/video/Zahia_documentaire.mp4"),
			new InternalVideoItem(6440,"Les plus gros chanceux de 2012","2013-01-07","http://www.videobuzzy.com/images/v/120/2/6440.JPG","http://www.videobuzzy.com/video/chanceux2012.mp4"),
			new InternalVideoItem(6439,"Première rencontre entre un chaton et un boxer","2013-01-07","http://www.videobuzzy.com/images/v/120/2/6439.JPG","http://www.videobuzzy.com/video/premiere_rencontre_boxer_et_chaton.mp4"),
			new InternalVideoItem(6438,"Le PSG bat Arras 4-3 video but et resume","2013-01-06","http://www.videobuzzy.com/images/v/120/2/6438.JPG","http://www.videobuzzy.com/video/Arras_3_-_4_PSG.mp4"),
			new InternalVideoItem(6437,"Madrid Real Sociedad 4-3 video but et resume","2013-01-06","http://www.videobuzzy.com/images/v/120/2/6437.JPG","http://www.videobuzzy.com/video/ma-so.mp4"),
			new InternalVideoItem(6435,"Libérer un lynx roux pris dans un piège","2013-01-05","http://www.videobuzzy.com/images/v/120/2/6435.JPG","http://www.videobuzzy.com/video/liberer_un_lynx_pris_au_piege.mp4"),
			new InternalVideoItem(6434,"Top 10 des dunks de basket NBA 2012","2013-01-05","http://www.videobuzzy.com/images/v/120/2/6434.JPG","http://www.videobuzzy.com/video/Top_10_NBA_Dunks_of_2012-1.mp4"),
			new InternalVideoItem(6433,"Victor Duke fait un dunk incroyable en plein match","2013-01-03","http://www.videobuzzy.com/images/v/120/2/6433.JPG","http://www.videobuzzy.com/video/Victor Dukes Dunks_.mp4"),
			new InternalVideoItem(6432,"Motard inconscient dans les bouchons sur autoroute","2013-01-07","http://www.videobuzzy.com/images/v/120/2/6432.JPG","http://www.videobuzzy.com/video/Crazy Motorcycle Rider.mp4"),
			new InternalVideoItem(6431,"Les 100 plus beaux buts de foot de 2012","2013-01-04","http://www.videobuzzy.com/images/v/120/2/6431.JPG","http://www.videobuzzy.com/video/Top 100 Goals of the Year 2012.mp4"),
			new InternalVideoItem(6429,"Feu d'artifice nouvel an 2013 de la plus haute tour du monde","2013-01-06","http://www.videobuzzy.com/images/v/120/2/6429.JPG","http://www.videobuzzy.com/video/2013 - Burj Khalifa Fire.mp4"),
			new InternalVideoItem(6428,"Vidéo People are awesome Sport extreme 2012","2013-01-03","http://www.videobuzzy.com/images/v/120/2/6428.JPG","http://www.videobuzzy.com/video/People_are_awesome_2013_sport_1.mp4"),
			new InternalVideoItem(6427,"TOP 100 des vidéos Fails de l'année 2012","2013-01-02","http://www.videobuzzy.com/images/v/120/2/6427.JPG","http://www.videobuzzy.com/video/fail_2012.mp4"),
			new InternalVideoItem(6426,"Extreme Base jump sur une tour de 421m en Malaisie","2012-12-30","http://www.videobuzzy.com/images/v/120/2/6426.JPG","http://www.youtube.com/watch?v=b1An1MFwXxQ"),
			new InternalVideoItem(6425,"Lucas Moura au PSG : sa vidéo best of 2012","2012-12-30","http://www.videobuzzy.com/images/v/120/2/6425.JPG","http://www.videobuzzy.com/video/Best_of_2012_Lucas_Moura.mp4"),
			new InternalVideoItem(6423,"Vidéo best of des records du monde du Guinness book","2012-12-28","http://www.videobuzzy.com/images/v/120/2/6423.JPG","http://www.videobuzzy.com/video/Guinness_World_Records_Best_of_2012.mp4"),
			new InternalVideoItem(6422,"un aquarium geant à requins explose en Chine","2012-12-27","http://www.videobuzzy.com/images/v/120/2/6422.JPG","http://www.videobuzzy.com/video/China, Shark Tank Cracks..mp4"),
			new InternalVideoItem(6421,"Une Compilation Fail spéciale fête de noel","2012-12-27","http://www.videobuzzy.com/images/v/120/2/6421.JPG","http://www.videobuzzy.com/video/ChristmasFailCompilation2012FFW.mp4"),
			new InternalVideoItem(6420,"TOP50 des videos insolites de youtube 2012","2012-12-27","http://www.videobuzzy.com/images/v/120/2/6420.JPG","http://www.videobuzzy.com/video/50vidsplusvirales2012.mp4"),
			new InternalVideoItem(6419,"Les 91 buts de Lionel Messi en 2012 en vidéo","2012-12-25","http://www.videobuzzy.com/images/v/120/2/6419.JPG","http://www.videobuzzy.com/video/Messi_91_buts_2012.mp4"),
			new InternalVideoItem(6418,"Battle de danse hiphop au World Bboy Classic","2012-12-23","http://www.videobuzzy.com/images/v/120/2/6418.JPG","http://www.videobuzzy.com/video/bboys_danseurs_incroyable.mp4"),
			new InternalVideoItem(6417,"Mackensi Emory Kung fu Girl show 2012","2012-12-23","http://www.videobuzzy.com/images/v/120/2/6417.JPG","http://www.videobuzzy.com/video/Mackensi_Emory_kugfu-girl.mp4"),
			new InternalVideoItem(6416,"Chelsea Aston Villa 8-0 video but et resume","2012-12-23","http://www.videobuzzy.com/images/v/120/2/6416.JPG","http://www.videobuzzy.com/video/5_fsc_121223_PL_CHEASTMPM-0_1356287958465_141_1400.mp4"),
			new InternalVideoItem(6415,"la vidéo d'AZO 2012 : cascades et tricks","2012-12-23","http://www.videobuzzy.com/images/v/120/2/6415.JPG","http://www.videobuzzy.com/video/AZOShowreel2012.mp4"),
			new InternalVideoItem(6414,"Un bébé panda joue au zoo de San diego","2012-12-24","http://www.videobuzzy.com/images/v/120/2/6414.JPG","http://www.videobuzzy.com/video/bebe-panda2.mp4"),
			new InternalVideoItem(6413,"Lyon Nice 3-0 Video des buts et resume","2012-12-22","http://www.videobuzzy.com/images/v/120/2/6413.JPG","http://www.videobuzzy.com/video/ol-nice3.mp4"),
			new InternalVideoItem(6411,"Peinture à la bombe en 40 secondes","2012-12-22","http://www.videobuzzy.com/images/v/120/2/6411.JPG","http://www.videobuzzy.com/video/peintu-bombe-60s.mp4"),
			new InternalVideoItem(6410,"Brest PSG 0-3 video but et resume du match","2012-12-21","http://www.videobuzzy.com/images/v/120/2/6410.JPG","http://www.videobuzzy.com/video/Brest_0-3_Paris_S_G_Highlights_Watch_Video_Goals_France_-_Li_1.mp4"),
			new InternalVideoItem(6409,"Norman fait un film avec Maurice Barthelemy","2012-12-21","http://www.videobuzzy.com/images/v/120/2/6409.JPG","http://www.youtube.com/watch?v=Y4jm1RI9eVM"),
			new InternalVideoItem(6408,"Atterrissage en avion 3 minutes après avoir lâché les parachutistes","2012-12-22","http://www.videobuzzy.com/images/v/120/2/6408.JPG","http://www.videobuzzy.com/video/Atterrissage-ultra-rapide.mp4"),
			new InternalVideoItem(6406,"Zlatan aide le père noel aux guignols","2012-12-20","http://www.videobuzzy.com/images/v/120/2/6406.JPG","http://www.videobuzzy.com/video/Zlatanperenoel.mp4"),
			new InternalVideoItem(6403,"Embêté juste après avoir commis un meurtre ?","2012-12-19","http://www.videobuzzy.com/images/v/120/2/6403.JPG","http://www.videobuzzy.com/video/Shopping Adventure.mp4"),
			new InternalVideoItem(6402,"But en coup franc magnifique de Falcao en futsal","2012-12-20","http://www.videobuzzy.com/images/v/120/2/6402.JPG","http://www.videobuzzy.com/video/FALCAO_futsal.mp4"),
			new InternalVideoItem(6401,"Un aigle capture un bébé dans un parc de Montreal","2012-12-20","http://www.videobuzzy.com/images/v/120/2/6401.JPG","http://www.videobuzzy.com/video/Aigle_royal_enfant.mp4"),
			new InternalVideoItem(6400,"Rewind YouTube Style 2012 La vidéo virale de Youtube","2012-12-21","http://www.videobuzzy.com/images/v/120/2/6400.JPG","http://www.videobuzzy.com/video/Rewind_YouTube_Style_2012.mp4"),
			new InternalVideoItem(6396,"Ibrahimovic marche sur la tête de Lovren pendant PSG-OL","2012-12-17","http://www.videobuzzy.com/images/v/120/2/6396.JPG","http://www.videobuzzy.com/video/Zlatan Ibrahimovic Dejan Lovren.mp4"),
			new InternalVideoItem(6395,"Dérapage et drift en Rolls-Royce Phantom","2012-12-17","http://www.videobuzzy.com/images/v/120/2/6395.JPG","http://www.videobuzzy.com/video/delire-en-rolls.mp4"),
			new InternalVideoItem(6394,"Richard Forne roule sur les murs en BMX","2012-12-17","http://www.videobuzzy.com/images/v/120/2/6394.JPG","http://www.videobuzzy.com/video/RichardFornebmx.mp4")};
			
	/**
	 * Every VideoItem built by loadPage gets this same page URL, whichever entry it was made from.
	 */
	static String thePageURL = "http://www.videobuzzy.com/Les-canadiens-savent-deneiger-les-routes-avec-classe-6474.news";
	/**
	 * HTML body given to every item as its text. It holds character entities and, because the
	 * literal doubles the backslash, a real backslash before one apostrophe; the string is passed
	 * on exactly as written.
	 */
	static String theText = "<p>La jeune <strong>Zahia Dehar</strong> a le droit &agrave; son documentaire, <strong>Zahia de Z &agrave; A</strong>, pour mettre en avant sa nouvelle vie de styliste et cr&eacute;atrice de <strong>mode</strong>. Le reportage sera prochainement diffus&eacute; sur Paris Premiere et le teaser nous donne une bonne id&eacute;e de ce que l\\'on verra ! :) Le <strong>documentaire</strong> de Zahia est r&eacute;alis&eacute; par Hogu Lopez.</p>";
	
	/**
	 * Created along with the loader. loadPage calls getImage once for each entry on the requested
	 * page while building items, so the cost of a page depends on what getImage does for those
	 * URLs.
	 */
	ImageCache theImageCache = new ImageCache();
	

	/**
	 * Returns the items from index aPage*10 up to but not including the next multiple of ten, cut
	 * off at the end of the list, or null when the page starts past the end. Each call builds new
	 * VideoItem objects; the only state kept between calls is the image cache.
	 */
	@Override
	public VideoItem[] loadPage(int aPage) {
		//return the requested page
		
		//find the relevant min and max indexes
		int myMinIndex = aPage * thePageSize;
		// Exclusive upper bound: for page 2 the range starts at 20 and myMaxIndex is 30, covering
		// indexes 20 to 29.
		int myMaxIndex = myMinIndex + thePageSize;
		// Clamps the last, short page: for page 5 the range 50 to 60 becomes 50 to 57, which gives
		// 7 items.
		if (myMaxIndex >= theBasicList.length) { myMaxIndex = theBasicList.length; }
		
		// A start at or past the end means there is no such page. Page 6 gives myMinIndex 60,
		// which is not below 57, so the method returns null instead of an empty array, and callers
		// must check for null to find the end of the list.
		if (myMinIndex < theBasicList.length) {
			// Sized from the clamped range, so it has 10 slots for full pages and fewer only on
			// the last page; the loop fills every slot, so none is left null.
			VideoItem[] myVideoItems = new VideoItem[myMaxIndex - myMinIndex];
			
			//map all the InternalVideoItem to VideoItems
			
			for (int i=0; (i + myMinIndex < myMaxIndex); i++) {
				// i counts slots in the result, while i+myMinIndex indexes the static list. The
				// two null arguments are passed for every item, and the shared page URL and HTML
				// text fill the places that the static entries don't supply. The picture URL is
				// passed both as a string and through the image cache, so each item carries the
				// URL together with whatever getImage returned for it.
				myVideoItems[i] = new VideoItem(
						theBasicList[i+myMinIndex].getTheVideoId(),
						thePageURL,
						theBasicList[i+myMinIndex].getTheTitle(),
						theBasicList[i+myMinIndex].getTheDate(),
						null,
						null,
						theBasicList[i+myMinIndex].getThePictureUrl(),
						theImageCache.getImage(theBasicList[i + myMinIndex].getThePictureUrl()),
						theBasicList[i+myMinIndex].getTheVideoUrl(),
						theText );
			}
			
			// A new array on every call, so a caller that changes it does not affect what later
			// calls return.
			return myVideoItems;
		} 

		// Reached only when myMinIndex is at or past the list length.
		return null;
	}

	/**
	 * Overload that takes a category. The category is never read, so any value, including null,
	 * gives the same page as the one-argument version.
	 */
	@Override
	public VideoItem[] loadPage(int aPage, VBCategory aCategory) {
		return loadPage(aPage);
	}
}
