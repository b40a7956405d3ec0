package app.asset.model

/** The foot row of the fund tab's list (FundFootViewBinder); it carries no data. */
class FundFootModel
