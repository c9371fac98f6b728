#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. links the sources that are not on pom.xml's excluded list into target/generated-sources/app;
#  2. unpacks the AARs that copy-dependencies put into target/aar (classes into target/classes,
#     test-only ones into target/test-classes) and rewrites two constructs aapt v1 refuses;
#  3. pins the ids of src/main/java/com/eldatix/xyxtzc/R$*.java through a public.xml (all but
#     attr and anim, see below);
#  4. runs aapt: R.java for the app and each AAR package, and the resource apk that Robolectric
#     finds through com/android/tools/test_config.properties.
set -euo pipefail
framework=$1; excluded=$2
cd "$(dirname "$0")/.."
root=$PWD; t=$root/target; app=com/eldatix/xyxtzc

# 1. sources
rm -rf "$t/generated-sources/app" "$t/generated-sources/r"
mkdir -p "$t/generated-sources/app" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
skip=$(printf '%s\n' $excluded)
for dir in src/main/java stubs/sdk/java; do
  [ -d "$dir" ] || continue
  (cd "$dir" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
    grep -qxF "$f" <<<"$skip" && continue
    mkdir -p "$t/generated-sources/app/$(dirname "$f")"
    ln -sf "$root/$dir/$f" "$t/generated-sources/app/$f"
  done
done

# 2. AARs
rm -rf "$t/aar-x"; mkdir -p "$t/aar-x"
resdirs=(); packages=()
for aar in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); x=$t/aar-x/$name
  if [[ $aar == */aar-test/* ]]; then
    [ -e "$t/aar/$name.aar" ] && continue
    out=$t/test-classes
  else
    out=$t/classes
  fi
  unzip -qo "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ "$out" = "$t/classes" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$pkg")
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    find "$x/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' \
      -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' {} +
    resdirs+=(-S "$x/res")
  fi
done

# 3. public ids: every entry of the R tables that res/ defines keeps its id
rm -rf "$t/res"; cp -r src/main/res "$t/res"
rtxt=$t/aapt-symbols; rm -rf "$rtxt"; mkdir -p "$rtxt"
run_aapt() {
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$t/res" "${resdirs[@]}" \
    -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" "$@"
}
run_aapt --output-text-symbols "$rtxt" -J "$rtxt"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for table in src/main/java/$app/R\$*.java; do
    type=${table##*R\$}; type=${type%.java}
    # aapt v1 gives attr the first type (0x7f01): attr and anim keep their names, not their ids
    case $type in styleable|attr|anim) continue;; esac
    # the names res/ defines for this type: styles are written with '.', R has '_' in their place
    grep -rhoE "<$type name=\"[^\"]*\"" "$t/res" 2>/dev/null | cut -d'"' -f2 > "$rtxt/names" || true
    # each entry of the R table that aapt also made (R.txt) keeps its id, under the name res/ defines
    sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p' "$table" | awk -v t="$type" '
      FILENAME == ARGV[1] { if ($2 == t) made[$3] = 1; next }
      FILENAME == ARGV[2] { s = $0; gsub(/\./, "_", s); if (!(s in real)) real[s] = $0; next }
      $1 in made { printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, ($1 in real ? real[$1] : $1), $2 }
    ' "$rtxt/R.txt" "$rtxt/names" -
  done
  echo '</resources>'
} > "$t/res/values/public.xml"

# 4. R.java and the resource apk
run_aapt -F "$t/resources.ap_" -J "$t/generated-sources/r"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.eldatix.xyxtzc
PROPS
