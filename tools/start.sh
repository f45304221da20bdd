#!/usr/bin/env bash
# The start: brings up the servers the app needs, lets Robolectric open the launcher activity as a tap on
# the icon does (AppStartTest), writes a PNG of the screen, and stops the servers again.
# Usage: tools/start.sh [png path, default start.png]
set -euo pipefail
cd "$(dirname "$0")/.."
png=$(realpath -m "${1:-start.png}")
trap server/stop.sh EXIT
server/start.sh
mvn -q test -Dtest=AppStartTest -Dstart.png="$png"
echo "home screen: $png"
