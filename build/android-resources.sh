#!/usr/bin/env bash
# Unpacks the AARs onto the class path and links src/main/res with their res through aapt into R classes.
# Run by Maven (antrun, generate-sources) from the project folder.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/test-classes" "$T/generated-sources/r"
stamp="$T/aar/.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find pom.xml build -newer "$stamp" -print -quit)" ]; then
  rm -rf "$T/aar"; mkdir -p "$T/aar"
  for a in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
    n=$(basename "$a" .aar)
    case "$a" in */test-aars/*) [ -f "$T/aars/$n.aar" ] && continue; out="$T/test-classes"; d="$T/aar/test/$n" ;;
                 *) out="$T/classes"; d="$T/aar/main/$n" ;; esac
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt v1 can't read what the newer AAPT2 allows: fix the three forms it refuses
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name=("[^"]*")\s*/>#<item type="id" name=\1/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch "$stamp"
fi

# a fresh class output each build, so that no class of a file now left out stays visible
rm -rf "$T/classes"; mkdir -p "$T/classes"
for d in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  case "$d" in */test/*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*' 'module-info.class' 2>/dev/null || true
    # Kotlin finds the top-level functions of a library (viewModelScope, isVisible, ...) through its .kotlin_module
    [ -f "$j" ] && unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
  done
done

# the R packages: every AAR package with resources, and each package whose R the code names
pkgs=()
res_args=()
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
while read -r p; do pkgs+=("$p"); done < <(
  { grep -rhoE '^import [a-zA-Z0-9_.]+\.R( as \w+)?;?\s*$' src/main/java | sed -E 's/^import //; s/\.R( as.*)?;?\s*$//'
    grep -rhoE '\b([a-z][a-z0-9_]*\.)+R\.[a-z]+\.' src/main/java | sed -E 's/\.R\.[a-z]+\.$//'
    cat build/r-packages.txt; } | grep -vE '^(android|androidx\.(appcompat|navigation\.ui)|com\.google\.android\.material|android\.support\.design)$' | sort -u)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^cn\.belnorex\.supery$' | paste -sd: -)

newest=$(find src/main/res src/main/AndroidManifest.xml src/main/assets build pom.xml src/main/java -newer "$T/resources.ap_" -print -quit 2>/dev/null || echo x)
if [ ! -f "$T/resources.ap_" ] || [ -n "$newest" ]; then
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" src/main/assets
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -A src/main/assets -F "$T/resources.ap_"
  touch "$T/resources.ap_"
fi

# Robolectric reads the linked resources from here, and the manifest's target SDK (without it the host runs the app as one that targets 24)
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$(pwd)/$T/resources.ap_" "$(pwd)/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
