/*
 * Turns a model portfolio record from the network layer into a Parcelable value with normalized
 * fields and a derived grouping by asset class. Both constructors first fill the scalar fields and
 * subAssetClassList, then call extractAssetClassList, which rebuilds assetClassList from the sub
 * asset classes. Only the scalar fields and subAssetClassList travel through a Parcel.
 * assetClassList is transient, is left out of writeToParcel, and is recomputed on every
 * construction.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import cn.belnorex.data.network.entity.fund.modelportfolio.ExternalModelPortfolioData;
import cn.belnorex.data.network.entity.fund.modelportfolio.ExternalSubAssetClass;
import cn.belnorex.data.network.entity.fund.modelportfolio.SubAssetClass;

import java.util.ArrayList;
import java.util.List;

import app.util.NumberParser;
import app.util.StringUtils;

public class InternalModelPortfolioData implements Parcelable {

    public static final Creator<InternalModelPortfolioData> CREATOR = new Creator<InternalModelPortfolioData>() {
        @Override
        public InternalModelPortfolioData createFromParcel(Parcel in) {
            return new InternalModelPortfolioData(in);
        }

        @Override
        public InternalModelPortfolioData[] newArray(int size) {
            return new InternalModelPortfolioData[size];
        }
    };

    /**
     * ID
     */
    private String id;

    /**
     * The display model portfolio name, never null.
     */
    private String name;

    /**
     * The simplified name of model portfolio
     */
    private String simpleName;

    /**
     * FUND Model Portfolio Risk Level
     */
    private String riskLevel;

    /**
     * The returns since inception.
     * Missing value is expressed with Double.NaN.
     */
    private double returnSinceInception;

    /**
     * The 1-year returns.
     * Missing value is expressed with Double.NaN.
     */
    private double returnLastYear;

    /**
     * The sub asset class list of model portfolio
     */
    private List<SubAssetClass> subAssetClassList = new ArrayList<>();

    /**
     * The asset class list of model portfolio
     */
    private transient List<AssetClass> assetClassList = new ArrayList<>();

    /**
     * Reads in the order writeToParcel writes: four strings, two doubles, then the sub asset class
     * list. extractAssetClassList must run last because it walks the list just read.
     */
    public InternalModelPortfolioData(Parcel in) {
        id = in.readString();
        name = in.readString();
        simpleName = in.readString();
        riskLevel = in.readString();
        returnSinceInception = in.readDouble();
        returnLastYear = in.readDouble();
        // A fresh list is created here because readList appends into the list it is given.
        // SubAssetClass's class loader is used to rebuild each element.
        in.readList(subAssetClassList = new ArrayList<>(), SubAssetClass.class.getClassLoader());
        extractAssetClassList();
    }

    public InternalModelPortfolioData(@NonNull ExternalModelPortfolioData externalModelPortfolioData) {
        id = StringUtils.nullToEmpty(externalModelPortfolioData.getId());
        name = StringUtils.nullToEmpty(externalModelPortfolioData.getName());
        simpleName = StringUtils.nullToEmpty(externalModelPortfolioData.getSimpleName());
        riskLevel = StringUtils.nullToEmpty(externalModelPortfolioData.getRiskLevel());
        // Double.NaN is passed as the default value, matching the convention for missing returns
        // given in the field comments.
        returnSinceInception = NumberParser.parseDoubleOrDefault(externalModelPortfolioData.getReturnSinceInception(), Double.NaN);
        returnLastYear = NumberParser.parseDoubleOrDefault(externalModelPortfolioData.getReturnLastYear(), Double.NaN);
        // Must come before extractAssetClassList, which groups whatever subAssetClassList holds at
        // that moment.
        convertSubAssetClassList(externalModelPortfolioData);
        extractAssetClassList();
    }

    /**
     * Starts from a new empty list. A null source list leaves it empty, and null entries are
     * skipped, so this path adds no null elements. Each remaining entry is wrapped in a new
     * SubAssetClass.
     */
    private void convertSubAssetClassList(@NonNull ExternalModelPortfolioData externalModelPortfolioData) {
        subAssetClassList = new ArrayList<>();
        final List<ExternalSubAssetClass> externalSubAssetClassList = externalModelPortfolioData.getSubAssetClassList();
        if (externalSubAssetClassList != null) {
            for (ExternalSubAssetClass externalSubAssetClass : externalSubAssetClassList) {
                if (externalSubAssetClass != null) {
                    subAssetClassList.add(new SubAssetClass(externalSubAssetClass));
                }
            }
        }
    }

    /**
     * Groups sub asset classes by getAssetName, keeping the order in which each asset name first
     * appears, and compares names with equals on AssetClass.getName. For sub classes with asset
     * names A, B, A, the result is two entries: A holding the first and third, B holding the
     * second. Each sub class does a linear search of the groups built so far.
     */
    private void extractAssetClassList() {
        assetClassList = new ArrayList<>();
        for (SubAssetClass subAssetClass : subAssetClassList) {
            boolean hasFound = false;
            for (int i = 0; i < assetClassList.size(); i++) {
                if (assetClassList.get(i).getName().equals(subAssetClass.getAssetName())) {
                    assetClassList.get(i).appendSubAssetClass(subAssetClass);
                    hasFound = true;
                    break;
                }
            }
            // No existing group matched, so a new AssetClass named after this sub class is added
            // at the end.
            if (!hasFound) {
                final AssetClass assetClass = new AssetClass(subAssetClass.getAssetName());
                assetClass.appendSubAssetClass(subAssetClass);
                assetClassList.add(assetClass);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public List<AssetClass> getAssetClassList() {
        return assetClassList;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public double getReturnLastYear() {
        return returnLastYear;
    }

    public double getReturnSinceInception() {
        return returnSinceInception;
    }

    @NonNull
    public String getRiskLevel() {
        return riskLevel;
    }

    public String getSimpleName() {
        return simpleName;
    }

    @NonNull
    public List<SubAssetClass> getSubAssetClassList() {
        return subAssetClassList;
    }

    /**
     * writeList writes each element generically, so every SubAssetClass must be a type that Parcel
     * can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(simpleName);
        dest.writeString(riskLevel);
        dest.writeDouble(returnSinceInception);
        dest.writeDouble(returnLastYear);
        dest.writeList(subAssetClassList);
    }
}
