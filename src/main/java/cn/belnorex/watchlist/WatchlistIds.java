package cn.belnorex.watchlist;

/**
 * View resource IDs that the binding classes in this package use to find child views. Each value
 * must equal the ID the inflated layout gives that view. If they differ, bind() finds no view and
 * throws with that ID's resource name. These are compile-time constants, so classes that read them
 * get the number copied in at build time and must be rebuilt when a value changes.
 */
public final class WatchlistIds {
  /**
   * The constants ending in Id are the ones the bind() methods look up. For example,
   * ctWatchlistPageId is required by WatchlistActivityEditBinding and ctWatchlistImportId by
   * WatchlistActivityImportBinding.
   */
  public static final int cbWatchlistSelectId = 2131362114;
  public static final int ctWatchlistImportId = 2131362314;
  public static final int ctWatchlistPageId = 2131362315;
  public static final int flFragmentContainerId = 2131362487;
  public static final int ivCloseId = 2131362793;
  public static final int ivDragHandlerId = 2131362811;
  public static final int ivMoveToTopId = 2131362854;
  public static final int ivPinId = 2131362869;
  public static final int ivPinTopTagId = 2131362870;
  public static final int rclSelectGroupId = 2131363421;
  public static final int rlTitleLayoutId = 2131363524;
  public static final int rvListId = 2131363595;
  public static final int rvWatchlistImportId = 2131363660;
  public static final int separatorLineOneId = 2131363701;
  public static final int separatorLineTwoId = 2131363702;
  public static final int tvCreateGroupId = 2131364177;
  public static final int tvSaveId = 2131364717;
  public static final int tvStockCodeId = 2131364773;
  public static final int tvStockNameId = 2131364783;
  public static final int tvTitleId = 2131364886;
  public static final int vBarrierId = 2131365025;
  /**
   * The edit and import bindings both look up virtualStatusBarId, so both layouts must give their
   * status bar this same ID.
   */
  public static final int virtualStatusBarId = 2131365196;
  public static final int vpWatchlistEditId = 2131365220;
  public static final int watchlistIdLowerA = 2131361959;
  public static final int watchlistIdLowerA0 = 2131363006;
  public static final int watchlistIdLowerA1 = 2131364903;
  public static final int watchlistIdLowerB = 2131361984;
  public static final int watchlistIdLowerB0 = 2131363020;
  public static final int watchlistIdLowerB1 = 2131364976;
  public static final int watchlistIdLowerC = 2131362004;
  public static final int watchlistIdLowerC0 = 2131363066;
  public static final int watchlistIdLowerD = 2131362016;
  public static final int watchlistIdLowerD0 = 2131363070;
  public static final int watchlistIdLowerD1 = 2131365038;
  public static final int watchlistIdLowerE = 2131362047;
  public static final int watchlistIdLowerE0 = 2131363074;
  public static final int watchlistIdLowerE1 = 2131365040;
  public static final int watchlistIdLowerF = 2131362111;
  public static final int watchlistIdLowerF0 = 2131363096;
  public static final int watchlistIdLowerF1 = 2131365113;
  public static final int watchlistIdLowerG = 2131362113;
  public static final int watchlistIdLowerG0 = 2131363115;
  public static final int watchlistIdLowerG1 = 2131365195;
  public static final int watchlistIdLowerH0 = 2131363192;
  public static final int watchlistIdLowerI = 2131362149;
  public static final int watchlistIdLowerI0 = 2131363363;
  public static final int watchlistIdLowerI1 = 2131365219;
  public static final int watchlistIdLowerJ = 2131362157;
  public static final int watchlistIdLowerJ0 = 2131363415;
  public static final int watchlistIdLowerK = 2131362162;
  public static final int watchlistIdLowerK1 = 2131365223;
  public static final int watchlistIdLowerL = 2131362206;
  public static final int watchlistIdLowerM = 2131362207;
  public static final int watchlistIdLowerM0 = 2131363546;
  public static final int watchlistIdLowerN = 2131362208;
  public static final int watchlistIdLowerN0 = 2131363588;
  public static final int watchlistIdLowerP0 = 2131363621;
  public static final int watchlistIdLowerQ = 2131362317;
  public static final int watchlistIdLowerQ0 = 2131363659;
  public static final int watchlistIdLowerR = 2131362324;
  public static final int watchlistIdLowerS = 2131362337;
  public static final int watchlistIdLowerT = 2131362365;
  public static final int watchlistIdLowerU = 2131362433;
  public static final int watchlistIdLowerU0 = 2131363790;
  public static final int watchlistIdLowerV = 2131362480;
  public static final int watchlistIdLowerV0 = 2131363907;
  public static final int watchlistIdLowerW = 2131362484;
  public static final int watchlistIdLowerW0 = 2131363996;
  public static final int watchlistIdLowerX0 = 2131364063;
  public static final int watchlistIdLowerY = 2131362553;
  public static final int watchlistIdLowerZ = 2131362556;
  public static final int watchlistIdLowerZ0 = 2131364185;
  public static final int watchlistIdUpperA = 2131362558;
  public static final int watchlistIdUpperA0 = 2131364234;
  public static final int watchlistIdUpperB = 2131362582;
  public static final int watchlistIdUpperB0 = 2131364248;
  public static final int watchlistIdUpperC = 2131362728;
  public static final int watchlistIdUpperC0 = 2131364323;
  public static final int watchlistIdUpperD = 2131362731;
  public static final int watchlistIdUpperD0 = 2131364366;
  public static final int watchlistIdUpperE = 2131362784;
  public static final int watchlistIdUpperE0 = 2131364367;
  public static final int watchlistIdUpperF0 = 2131364477;
  public static final int watchlistIdUpperG = 2131362810;
  public static final int watchlistIdUpperG0 = 2131364482;
  public static final int watchlistIdUpperH0 = 2131364509;
  public static final int watchlistIdUpperI = 2131362815;
  public static final int watchlistIdUpperI0 = 2131364510;
  public static final int watchlistIdUpperJ = 2131362828;
  public static final int watchlistIdUpperJ0 = 2131364517;
  public static final int watchlistIdUpperK = 2131362842;
  public static final int watchlistIdUpperK0 = 2131364535;
  public static final int watchlistIdUpperL = 2131362846;
  public static final int watchlistIdUpperL0 = 2131364554;
  public static final int watchlistIdUpperM = 2131362851;
  public static final int watchlistIdUpperM0 = 2131364555;
  public static final int watchlistIdUpperN0 = 2131364556;
  public static final int watchlistIdUpperO = 2131362859;
  public static final int watchlistIdUpperO0 = 2131364622;
  public static final int watchlistIdUpperP = 2131362864;
  public static final int watchlistIdUpperP0 = 2131364637;
  public static final int watchlistIdUpperQ0 = 2131364657;
  public static final int watchlistIdUpperR0 = 2131364669;
  public static final int watchlistIdUpperS = 2131362871;
  public static final int watchlistIdUpperS0 = 2131364677;
  public static final int watchlistIdUpperT = 2131362872;
  public static final int watchlistIdUpperU = 2131362876;
  public static final int watchlistIdUpperU0 = 2131364731;
  public static final int watchlistIdUpperV = 2131362895;
  public static final int watchlistIdUpperV0 = 2131364734;
  public static final int watchlistIdUpperW = 2131362898;
  public static final int watchlistIdUpperX = 2131362899;
  public static final int watchlistIdUpperY = 2131362916;
  public static final int watchlistIdUpperY0 = 2131364885;
  public static final int watchlistIdUpperZ = 2131362918;
}
