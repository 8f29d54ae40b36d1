#!/usr/bin/env bash
# Starts the app under Robolectric with the backend stand-in (see README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests test-compile dependency:build-classpath@test-classpath >&2 < /dev/null
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="${MAVEN_REPO:-$HOME/.m2/repository}" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" tech.lanbelix.mrblack.Launcher
